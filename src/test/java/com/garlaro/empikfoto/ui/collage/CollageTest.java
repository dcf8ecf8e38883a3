/*
 * Drives two collage flows through the running app from its splash screen: gallery photos are
 * picked, a collage layout is chosen, strip photos are dragged into the cells, the collage is
 * saved to a photo gift and the gift goes to the basket. The stored basket item is then read back
 * from file storage. Every helper looks up the fragment currently in MainActivity's content
 * container and settles after acting, so the next lookup sees the screen the action led to. The
 * shared main field is set only by open, which each test must call first.
 */
package com.garlaro.empikfoto.ui.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.config.APIModule;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.repository.BasketStorageImpl;
import com.garlaro.empikfoto.infrastructure.FileBasedLocalStorageRepository;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.collage.collage_type.CollageTypeFragment;
import com.garlaro.empikfoto.ui.photos.GalleryTest;
import com.garlaro.empikfoto.ui.shop.product.photogift.FragmentCollagePhotoGift;
import com.garlaro.empikfoto.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

/** A collage from the app's start: its layout chosen, filled from the photo strip, saved to a gift, the basket. */
public class CollageTest extends AppTest {

    private MainActivity main;

    /**
     * Looked up anew on every call, because each navigation replaces the fragment in the content
     * container.
     */
    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(main.getContentResId());
    }

    /**
     * Searching this view finds only the current screen's widgets, not those of fragments further
     * back.
     */
    private View screen() {
        return top().getView();
    }

    private void click(int id) {
        screen().findViewById(id).performClick();
        settle();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no bound view, so the list
     * goes through laidOut before the lookup.
     */
    private void tap(int list, int position) {
        laidOut(screen().findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /**
     * One single-pointer event in the view's own coordinates, with down time and event time both
     * set to now.
     */
    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Drags the strip's photo at {@code from} up onto the collage cell {@code to}, as a finger does. */
    private void drag(int from, int to) {
        View strip = screen().findViewById(R.id.collage_recycler_view);
        // getChildAt counts the children currently laid out, so from is an index among visible
        // thumbnails rather than an adapter position.
        View thumb = ((ViewGroup) strip).getChildAt(from);
        View cell = ((ViewGroup) screen().findViewById(R.id.collageImagesContainer)).getChildAt(to);
        // The events go to the strip, so the target cell's screen position is turned into the
        // strip's coordinates through both on-screen origins.
        int[] s = new int[2];
        int[] c = new int[2];
        strip.getLocationOnScreen(s);
        cell.getLocationOnScreen(c);
        // getLeft and getTop are already relative to the strip, so the thumbnail's centre needs no
        // conversion.
        float x = thumb.getLeft() + thumb.getWidth() / 2f;
        float y = thumb.getTop() + thumb.getHeight() / 2f;
        touch(strip, MotionEvent.ACTION_DOWN, x, y);
        touch(strip, MotionEvent.ACTION_MOVE, x, y - 20); // up, still over the photo: a drag, not a scroll
        // With the strip at screen (0, 1500) and a 200x200 cell at (100, 300), tx = 100 + 100 - 0
        // = 200 and ty = 300 + 100 - 1500 = -1100, a point above the strip's top edge.
        float tx = c[0] + cell.getWidth() / 2f - s[0];
        float ty = c[1] + cell.getHeight() / 2f - s[1];
        touch(strip, MotionEvent.ACTION_MOVE, tx, ty);
        touch(strip, MotionEvent.ACTION_UP, tx, ty);
        settle();
    }

    /** Waits while Glide loads the photos into the collage cells. */
    private void awaitCells() {
        ViewGroup cells = screen().findViewById(R.id.collageImagesContainer);
        for (int i = 0; i < cells.getChildCount(); i++) {
            loaded((ImageView) cells.getChildAt(i));
        }
    }

    /**
     * Seeds count camera photos and a returning user, then launches the splash screen and keeps
     * the activity it starts next.
     */
    private void open(int gallery) throws Exception {
        GalleryTest.gallery(gallery);
        main = (MainActivity) next(launch(SplashActivity.class));
    }

    /** In the photos screen: the first gallery album and its first photos. */
    private void pickPhotos(int count) {
        // The first tap opens the first album, and the same list id then shows its photos; count
        // must not exceed the laid-out children, or getChildAt returns null.
        tap(R.id.recyclerView, 0);
        RecyclerView photos = laidOut(screen().findViewById(R.id.recyclerView));
        for (int i = 0; i < count; i++) {
            photos.getChildAt(i).performClick();
        }
        settle();
    }

    /** Taps an option (type, colour ...) in the gift screen's option row at {@code row}. */
    private void option(int row, int position) {
        // Each option row holds its own horizontal list, found by id inside the row's child view.
        ViewGroup rows = screen().findViewById(R.id.photo_gift_recycler_layout);
        laidOut(rows.getChildAt(row).findViewById(R.id.photo_gift_recycler_view))
                .findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private List<BasketItem> basket() {
        // A new reader over the file-backed repository is built on every call, and the tests call
        // it again after each basket change.
        return new BasketStorageImpl(new FileBasedLocalStorageRepository(main, APIModule.provideJSONObjectMapper()))
                .getBasketStorage();
    }

    @Test
    public void aCanvasCollageOfFourGalleryPhotosWithoutItsBorderGoesToTheBasketAndIsEditedThere() throws Exception {
        // Four photos get ids 1 to 4, with later ids dated later.
        open(4);
        ListView home = main.findViewById(R.id.list);
        home.performItemClick(home.getChildAt(2), 2, 0); // paintings: the canvas opens at once
        settle();
        click(R.id.select_photo);
        pickPhotos(4);
        click(R.id.create_collage);
        tap(R.id.collage_type_recycler_view, 1); // four squares
        for (int i = 0; i < 4; i++) {
            // The checks below expect cell i to hold media id 4 - i, so strip position 0 is the
            // photo inserted last.
            drag(i, i);
        }
        click(R.id.collage_add_border); // the four squares come with a border: off
        awaitCells();
        // The cells are awaited before saving, and the saved collage file is later required to be
        // non-empty.
        click(R.id.collage_button_save);
        assertTrue(top() instanceof FragmentCollagePhotoGift);
        click(R.id.to_basket);

        BasketItem item = basket().get(0);
        assertEquals(40, item.product().id());
        // Layout position 1 is stored as collage id 2.
        assertEquals(2, item.collage().id());
        assertFalse(item.collage().hasBorder()); // the layout's border, taken off
        assertTrue(new File(item.collage().file()).length() > 0);
        for (int i = 0; i < 4; i++) {
            assertEquals("content://media/external/images/media/" + (4 - i), item.collage().items().get(i).photo().url());
        }

        // edit from the basket: more canvases, saved in place
        RecyclerView rows = laidOut(screen().findViewById(R.id.item_basket_recycler_view));
        rows.getChildAt(0).findViewById(R.id.item_basket_edit).performClick();
        settle();
        assertTrue(top() instanceof FragmentCollagePhotoGift);
        View more = screen().findViewById(R.id.add_item);
        // The loop overshoots the 250 cap by 50 clicks, so the count of 250 shows clamping rather
        // than growth.
        for (int i = 0; i < 300; i++) {
            more.performClick(); // up to 250
            ShadowLooper.idleMainLooper(); // the click debouncer lets the next one through
        }
        click(R.id.to_basket);
        // One entry after the edit: the item is replaced, not added again.
        assertEquals(1, basket().size());
        assertEquals(250, (int) basket().get(0).count());
        assertEquals(2, basket().get(0).collage().id());
    }

    @Test
    public void aCollageGiftFromTwoChosenPhotosGetsItsTypeAndColourAndGoesToTheBasket() throws Exception {
        open(2);
        main.findViewById(R.id.photos).performClick();
        settle();
        pickPhotos(2);
        click(R.id.create_product); // what to make of them
        tap(R.id.recycler_view, 9); // T-shirts: all of one shape, so a collage layout comes first
        tap(R.id.collage_type_recycler_view, 1); // four squares: two photos are too few
        // The screen stays on the layout list, so four squares were refused for two photos.
        assertTrue(top() instanceof CollageTypeFragment);
        tap(R.id.collage_type_recycler_view, 0); // two halves
        drag(0, 0);
        // Strip photo 0 is already in cell 0, so cell 1 stays empty and the save below is refused.
        drag(0, 1); // a photo fills one slot only
        click(R.id.collage_button_save); // not while a slot is empty
        assertTrue(top() instanceof CollageFragment);
        // Strip position 1 is media id 1, the older of the two photos, and that is the one checked
        // in cell 1 at the end.
        drag(1, 1);
        awaitCells();
        click(R.id.collage_button_save);
        option(0, 1); // type: women's
        option(1, 1); // colour: black
        click(R.id.to_basket);

        BasketItem item = basket().get(0);
        assertEquals(53, item.product().id());
        assertEquals(1, item.collage().id());
        assertEquals(1, (int) item.count());
        assertEquals("content://media/external/images/media/1", item.collage().items().get(1).photo().url());
    }
}
