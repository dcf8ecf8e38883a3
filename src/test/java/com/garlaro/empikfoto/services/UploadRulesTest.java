/*
 * Tests how uploads report progress and recover. The first test drives ProgressRequestBody and
 * ProgressInterceptor directly: a device photo's bar runs to 100, while a photo from the web
 * spends the first half downloading and the second half uploading. The second test uploads a photo
 * whose file is missing and expects an error with the upload paused; it then writes the file,
 * resumes, and expects the album to hold one photo. Status keeps what the service reports so the
 * tests can assert on it.
 */
package com.garlaro.empikfoto.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.data.repository.empik.EmpikCreateAlbumResponse;
import com.garlaro.empikfoto.data.repository.empik.ProgressInterceptor;
import com.garlaro.empikfoto.data.repository.empik.ProgressRequestBody;
import com.garlaro.empikfoto.domain.model.Photo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

public class UploadRulesTest extends AppTest {

    /** What the upload screen would be told. */
    static class Status implements IUploadStatus {
        final List<Integer> progress = new ArrayList<>();
        Throwable error;
        boolean paused;
        boolean done;

        @Override public void updateTimeLeft(int minutes, int seconds) { }
        @Override public void onUploadProgress(int photo, int percent, boolean paused, String message) {
            // Photo and percent are packed into one int as photo * 100 + percent, so photo 2 at 5
            // percent is stored as 205.
            progress.add(photo * 100 + percent);
            this.paused = paused;
        }
        @Override public void onAttachToService(int p, int n, int t, int m, boolean paused, String message) { }
        @Override public void onUploadError(Throwable t) { error = t; }
        @Override public void onUploadSuccess() { done = true; }
    }

    @Test
    public void progressRunsTo100OrForAPhotoFromTheWebItsDownloadFillsTheFirstHalf() throws Exception {
        List<Integer> seen = new ArrayList<>();
        File photo = File.createTempFile("photo", ".jpg"); // sent as the app sends a file: a segment at a time
        // Four 8192-byte segments, so each one written moves the bar a quarter: 25, 50, 75, 100.
        java.nio.file.Files.write(photo.toPath(), new byte[4 * 8192]);
        RequestBody bytes = RequestBody.create(MediaType.parse("image/jpeg"), photo);
        new ProgressRequestBody(bytes, seen::add, false).writeTo(new Buffer());
        // With the web flag the quarters map into 50 to 100 with integer division: 50 + 25 / 2 =
        // 62, then 75, 87 and 100.
        new ProgressRequestBody(bytes, seen::add, true).writeTo(new Buffer()); // a photo from the web: its upload half
        assertEquals(Arrays.asList(25, 50, 75, 100, 62, 75, 87, 100), seen);

        seen.clear();
        ProgressInterceptor interceptor = new ProgressInterceptor();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Request image = new Request.Builder().url("http://127.0.0.1:18080/files/gen/1f8a70/2000x1500").build();
        client.newCall(image).execute().body().bytes(); // no listener: nothing reported
        interceptor.setListener(seen::add);
        client.newCall(image).execute().body().bytes();
        assertFalse(seen.isEmpty());
        // The download stops at 50, the first half of the bar, and every report is strictly above
        // the one before.
        assertEquals(50, (int) seen.get(seen.size() - 1));
        for (int i = 1; i < seen.size(); i++) {
            assertTrue(seen.get(i) > seen.get(i - 1));
        }
    }

    @Test
    public void aFailedPhotoPausesTheUploadAndResumingSendsItAgain() throws Exception {
        returningUser();
        loggedIn();
        UploadPhotosService service = Robolectric.setupService(UploadPhotosService.class);
        // The album comes from the service's own repository, so the upload and the final listing
        // use the same id and storage.
        EmpikCreateAlbumResponse album = service.mEmpikPhotosRepository.createAlbum("Holidays").toBlocking().value();
        // A path with an extra suffix names a file that does not exist yet, so the first attempt
        // cannot read it.
        File file = new File(File.createTempFile("photo", ".jpg").getPath() + ".missing");
        service.mUserStorage.setUserStorage(Collections.singletonList(
                Photo.create(null, file.getPath(), file.getPath(), 200, 300, "device", null, 0L, null, 1, null)));
        Status status = new Status();
        service.startPhotosUpload(status, album.id(), album.storage());
        // The upload runs in the background, so settle is repeated up to 50 times until the
        // awaited callback has fired.
        for (int i = 0; i < 50 && status.error == null; i++) {
            settle();
        }
        assertNotNull(status.error); // the photo's file is gone
        assertTrue(status.paused);
        assertFalse(status.done);

        // A real 300 by 200 JPEG is written at the same path, so the same photo entry succeeds on
        // resume without being added again.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", file);
        service.resumeUpload();
        for (int i = 0; i < 50 && !status.done; i++) {
            settle();
        }
        assertTrue(status.done);
        assertFalse(status.paused);
        assertEquals(100, (int) status.progress.get(status.progress.size() - 1)); // photo 1 of 1, done
        // One photo on the album's first page shows that the resumed upload sent the failed photo
        // once.
        assertEquals(1, service.mEmpikPhotosRepository.photos(album.id(), null, album.storage()).toBlocking().first().getPageData().size());
    }
}
