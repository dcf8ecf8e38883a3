/*
 * Fakes the device gallery: Media is a ContentProvider over an in-memory SQLite table, and photo
 * and gallery seed it with small JPEG files. Other tests also use these helpers to start the app
 * with photos. The test itself checks the album list and the day view, then drag-selects photos
 * with synthetic touches. The provider must be registered under the "media" authority and the read
 * permission granted before the app is launched.
 */
package com.garlaro.empikfoto.ui.photos;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;

import javax.imageio.ImageIO;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class GalleryTest extends AppTest {

    /** The device's media store: one SQLite table the app's own selection and sort run against. */
    public static class Media extends ContentProvider {
        /**
         * Created with a null path, so the database is in memory and gone once the provider
         * instance is.
         */
        SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override public boolean onCreate() {
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, mime_type TEXT, bucket_display_name TEXT,"
                    + " bucket_id TEXT, date_modified INTEGER, width INTEGER, height INTEGER, _data TEXT)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // A bare numeric last segment with no selection becomes a lookup of that row by id;
            // any other query runs its projection, selection, arguments and sort unchanged.
            if (s == null && uri.getLastPathSegment().matches("\\d+")) {
                s = "_id=?";
                a = new String[]{uri.getLastPathSegment()};
            }
            return db.query("images", p, s, a, null, null, o);
        }
        @Override public Uri insert(Uri uri, ContentValues v) {
            // The new row id is appended to the given uri, so the first insert into an empty table
            // yields id 1.
            return Uri.withAppendedPath(uri, "" + db.insert("images", null, v));
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Resolves the uri to its row's _data path and opens that file read-only.
            try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
                c.moveToFirst();
                return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }
        /**
         * Delete and update change nothing and report zero rows.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Recycled after dispatch, so the same event object is not reused.
        event.recycle();
    }

    /** A photo of the device: a small JPEG file and its row in the media store. */
    public static void photo(Media media, String bucket, long date, String mime) throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        // The file is 300x200, while the row claims 3000x2000, the same 3:2 ratio ten times
        // larger.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ContentValues v = new ContentValues();
        v.put("_data", file.getPath());
        v.put("mime_type", mime);
        v.put("bucket_display_name", bucket);
        // The bucket's hashCode as text, so photos with the same bucket name share one id.
        v.put("bucket_id", bucket.hashCode() + "");
        v.put("date_modified", date);
        v.put("width", 3000);
        v.put("height", 2000);
        // Only the values matter, because insert ignores the uri apart from appending the new id.
        media.insert(Uri.EMPTY, v);
    }

    /** A returning user's device with {@code count} camera photos, a second apart, that the app may read. */
    public static void gallery(int count) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        for (int i = 0; i < count; i++) {
            // Dates rise by one second per photo, so the photo inserted last is the newest.
            photo(media, "Camera", 1_600_000_000L + i, "image/jpeg");
        }
        returningUser();
    }

    @Test
    public void galleryShowsAlbumsAndMonthsAndDragSelectsSeveral() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        photo(media, "Camera", 1_600_000_000L, "image/jpeg"); // September 2020
        photo(media, "Camera", 1_600_000_100L, "image/jpeg");
        photo(media, "Camera", 1_602_000_000L, "image/png");
        photo(media, "Beach", 1_500_000_000L, "image/jpeg");  // July 2017
        returningUser();
        Activity main = next(launch(SplashActivity.class));
        main.findViewById(R.id.photos).performClick();
        settle();

        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Four rows in two buckets give two albums.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2 photos", ((TextView) list.getChildAt(1).findViewById(R.id.sub_title)).getText().toString());
        list.getChildAt(1).performClick(); // "Camera", after "Beach"
        settle();
        assertEquals(2, list.getAdapter().getItemCount());

        ((TabLayout) ((View) list.getParent()).findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        assertEquals(5, list.getAdapter().getItemCount()); // two day headers and three photos

        // A sideways swipe on the first photo starts drag selection, which runs down to the last.
        touch(list, MotionEvent.ACTION_DOWN, 50, 100);
        // The first move goes 40 px sideways at the same height before the finger moves down 150
        // px.
        touch(list, MotionEvent.ACTION_MOVE, 90, 100);
        touch(list, MotionEvent.ACTION_MOVE, 50, 250);
        touch(list, MotionEvent.ACTION_UP, 50, 250);
        settle();
        assertEquals("3", ((TextView) main.findViewById(R.id.photo_count_label)).getText().toString());
    }
}
