/*
 * Uploads two picked gallery photos to a new cloud album and checks that the cloud tab lists it.
 * The flow runs through a login activity, an album list, an album-creation form and an upload
 * screen, each started for a result. nextForResult builds each of these in turn, lets a callback
 * act in it, and hands its result back to the activity that started it. Calls nest when the album
 * list starts its own create and upload activities. The upload service runs in-process through a
 * bound instance, and the media store is the fake provider from GalleryTest.
 */
package com.garlaro.empikfoto.ui.photos;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.services.UploadPhotosService;
import com.garlaro.empikfoto.ui.splash.SplashActivity;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class CloudTest extends AppTest {

    /** Builds the activity {@code from} started last and hands back to {@code from} the result it finishes with. */
    interface Use {
        void on(Activity started) throws Exception;
    }

    private static Activity nextForResult(Activity from, Use use) throws Exception {
        // The intent is peeked before next consumes it, because receiveResult needs that same
        // intent to match the pending request.
        Intent intent = Shadows.shadowOf(from).peekNextStartedActivity();
        Activity started = next(from);
        use.on(started);
        settle();
        Shadows.shadowOf(from).receiveResult(intent, Shadows.shadowOf(started).getResultCode(),
                Shadows.shadowOf(started).getResultIntent());
        settle();
        return started;
    }

    @Test
    public void uploadsPickedPhotosToANewAlbumWithProgress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        GalleryTest.Media media = Robolectric.setupContentProvider(GalleryTest.Media.class, "media");
        GalleryTest.photo(media, "Camera", 1_600_000_000L, "image/jpeg");
        GalleryTest.photo(media, "Camera", 1_600_000_100L, "image/jpeg");
        UploadPhotosService service = Robolectric.setupService(UploadPhotosService.class);
        // Binding to the upload service's component yields this instance's binder, so the upload
        // runs inside the test.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, UploadPhotosService.class), service.onBind(null));
        onWifi();
        returningUser();
        Activity main = next(launch(SplashActivity.class));
        main.findViewById(R.id.photos).performClick();
        settle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The first click opens the album; the same list then shows its photos, and clicking two
        // of them gives the label "2".
        list.getChildAt(0).performClick();
        settle();
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        settle();
        assertEquals("2", ((TextView) main.findViewById(R.id.photo_count_label)).getText().toString());

        main.findViewById(R.id.upload_photos).performClick();
        nextForResult(main, login -> {
            ((CustomTextInputLayout) login.findViewById(R.id.email)).setText("demo@example.com");
            ((CustomTextInputLayout) login.findViewById(R.id.password)).setText("demo1234");
            login.findViewById(R.id.login).performClick();
        });
        nextForResult(main, albums -> {
            albums.findViewById(R.id.create_album).performClick();
            // Nested: the creation form's result goes back to the album list, not to main, and the
            // list then holds exactly one album.
            nextForResult(albums, create -> {
                ((CustomTextInputLayout) create.findViewById(R.id.new_album_name)).setText("Holidays");
                create.findViewById(R.id.toolbar_save).performClick();
            });
            RecyclerView albumList = albums.findViewById(R.id.albums_recycler_view);
            assertEquals(1, albumList.getAdapter().getItemCount());
            albumList.getChildAt(0).performClick();
            nextForResult(albums, upload -> {
                View done = upload.findViewById(R.id.check_out_done_layout);
                // Polls up to 20 settle rounds for the done layout, stopping early once it shows;
                // the assertion then fails if it never appeared.
                for (int i = 0; i < 20 && done.getVisibility() != View.VISIBLE; i++) {
                    settle();
                }
                assertEquals(View.VISIBLE, done.getVisibility());
                upload.findViewById(R.id.check_out_forward_button).performClick();
            });
        });

        // The cloud tab (the fourth: no Google services here) now lists the new album.
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        settle();
        // Looked up again after the tab switch, and the cloud tab must list only the new album.
        list = main.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Holidays", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
