/*
 * UI tests for making a photo book, run through the real activities on Robolectric. openBook
 * creates a gallery, goes from the splash screen to the shop's book category, opens the first book
 * and then its album. pick taps photos and confirms them, and load runs the main looper and real
 * time together so image loads finishing on other threads are delivered. The tests fill the book
 * automatically or by hand, drag photos from the strip onto the cover, edit a page in the photo
 * editor, swap pages, and check what the basket stores. Every helper works on the main field, so
 * openBook must run first.
 */
package com.garlaro.empikfoto.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.EmpikApplication;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.book.confirm.ConfirmBookFragment;
import com.garlaro.empikfoto.ui.book.edit.EditBookFragment;
import com.garlaro.empikfoto.ui.edit_photo.EditPhotoActivity;
import com.garlaro.empikfoto.ui.photos.GalleryTest;
import com.garlaro.empikfoto.ui.photos.PhotosMainFragment;
import com.garlaro.empikfoto.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

public class BookTest extends AppTest {

    /**
     * Prefix of the gallery photos' urls, to which a photo's row id is appended.
     */
    private static final String MEDIA = "content://media/external/images/media/";

    private MainActivity main;

    private Fragment top() {
        // The fragment in the main content container, used to tell which screen is on top.
        return main.getSupportFragmentManager().findFragmentById(main.getContentResId());
    }

    /** The shop with a gallery of {@code photos}, its photo book category, the book, "select photos". */
    private void openBook(int photos) throws Exception {
        GalleryTest.gallery(photos);
        main = (MainActivity) next(launch(SplashActivity.class));
        ((ListView) main.findViewById(R.id.list)).performItemClick(null, 5, 0); // Fotoksiążki
        settle();
        // The pager's current page: its list is laid out alone, as the neighbouring pages are not needed here.
        ViewPager pager = main.findViewById(R.id.pager);
        // The first page's list is a fallback; the loop replaces it with the list of the child
        // whose left edge equals the pager's scroll, the page in view.
        RecyclerView books = (RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerList);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                books = pager.getChildAt(i).findViewById(R.id.recyclerList);
            }
        }
        // Measured and laid out by hand at 320 x 400 px so the list creates its first child view;
        // otherwise getChildAt(0) has nothing to return.
        books.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        books.layout(0, 0, 320, 400);
        books.getChildAt(0).performClick();
        settle();
        main.findViewById(R.id.select_photo).performClick();
        settle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick(); // the album
        settle();
    }

    /** Taps the first {@code count} photos of the opened album, scrolling the grid as a finger would. */
    private void pick(int count) {
        RecyclerView photos = main.findViewById(R.id.recyclerView);
        for (int i = 0; i < count; i++) {
            // Scrolling to i, then measuring and laying out at the current size, makes a holder
            // exist for position i before it is tapped; positions off screen have none.
            photos.scrollToPosition(i);
            photos.measure(View.MeasureSpec.makeMeasureSpec(photos.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(photos.getHeight(), View.MeasureSpec.EXACTLY));
            photos.layout(photos.getLeft(), photos.getTop(), photos.getRight(), photos.getBottom());
            photos.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        settle();
        main.findViewById(R.id.next).performClick();
        settle();
    }

    /** Runs the main looper, its clock included, while Glide's background loads come back. */
    private static void load() throws InterruptedException {
        // 40 rounds in which the looper clock advances 20 ms and the thread then sleeps 20 ms, so
        // background loads can post back: about 800 ms of each kind of time in all.
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0 and meta state 0; each event is recycled after it
        // has been dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aBookIsFilledItsCoverAndAPageEditedItsPagesSwappedAndItGoesToTheBasket() throws Exception {
        // 22 photos in the gallery, of which 21 are picked.
        openBook(22);
        pick(21);
        load();
        // the first photo picked is on the cover that the fill screen shows
        assertNotNull(((ImageView) main.findViewById(R.id.book_cover).findViewById(R.id.image_photo)).getDrawable());
        main.findViewById(R.id.fill_automatic).performClick();
        load();

        // the cover: the strip's second photo is dragged up onto it; the strip marks the photos on pages
        dragSecondPhotoUp();
        RecyclerView strip = main.findViewById(R.id.book_photo_recycler_view);
        assertEquals(View.GONE, strip.getChildAt(0).findViewById(R.id.checkBox).getVisibility()); // on no page now
        assertEquals(View.VISIBLE, strip.getChildAt(1).findViewById(R.id.checkBox).getVisibility());

        // a page: held, edited in the photo editor, and the edited photo is back on it
        RecyclerView pages = main.findViewById(R.id.book_item_recycler_view);
        // After the scroll, row 1, the first row of inner pages, is expected to be child 0.
        pages.scrollToPosition(1);
        load();
        pages.getChildAt(0).findViewById(R.id.image2).performLongClick(); // page 2
        // The long click starts the editor for a result; the intent is taken from the shadow and
        // not launched by Robolectric.
        ShadowActivity.IntentForResult edit = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MEDIA + 21, ((Photo) edit.intent.getParcelableExtra(EditPhotoActivity.EXTRA_PHOTO)).url());
        // The editor is built from that intent and run through setup, so it reads the photo extra
        // the way it would when started normally.
        Activity editor = Robolectric.buildActivity(EditPhotoActivity.class, edit.intent).setup().get();
        load();
        editor.findViewById(R.id.save).performClick();
        // Saving finishes the editor through background work, so up to 10 rounds of load wait for
        // isFinishing.
        for (int i = 0; i < 10 && !editor.isFinishing(); i++) {
            load();
        }
        // The editor's result is passed back to main by hand, since the two activities are not
        // linked here.
        Shadows.shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, Shadows.shadowOf(editor).getResultIntent());
        load();
        main.findViewById(R.id.save_button).performClick();
        load();

        // the order: the cover and the grid's page "2" (two spacers follow the cover) are tapped and swap places
        assertTrue(top() instanceof ConfirmBookFragment);
        main.findViewById(R.id.change_bg).performClick(); // the other book of its type: the linen cover
        load();
        main.findViewById(R.id.change_order).performClick();
        load();
        ViewGroup grid = main.findViewById(R.id.scroll_content);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        ((ViewGroup) grid.getChildAt(1)).getChildAt(0).performClick();
        // Two rounds of load give the swap about 1.6 s of looper time.
        load();
        load();

        List<BasketItem> basket = toBasket();
        assertEquals(1, basket.size());
        // The stored product is 6, the one picked with change_bg.
        assertEquals(6, basket.get(0).product().id());
        List<Photo> photos = basket.get(0).photos(); // in page order: the cover, then pages 2, 3, ...
        // 21 photos, one for each pick.
        assertEquals(21, photos.size());
        // picks run from the newest, media/22; the cover got media/21, page 2 media/21 edited, page 3 media/20
        assertEquals(MEDIA + 20, photos.get(0).url()); // page 3's photo, swapped onto the cover
        assertEquals(MEDIA + 21, photos.get(1).url());
        assertNotNull(photos.get(1).editedUrl());
        assertEquals(MEDIA + 21, photos.get(2).url()); // the cover's photo, swapped onto page 3
        assertNull(photos.get(2).editedUrl());
    }

    /** "To basket"; not every page was in sight, so the app asks, and the answer "to basket" goes on. */
    private List<BasketItem> toBasket() {
        main.findViewById(R.id.to_basket).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return ((EmpikApplication) main.getApplication()).getApplicationComponent().getBasketStorage().getBasketStorage();
    }

    /** Drags the photo strip's second photo up onto the row of the book in sight. */
    private void dragSecondPhotoUp() throws InterruptedException {
        View strip = main.findViewById(R.id.book_photo_recycler_view);
        // The touch goes down inside the strip at y 30, then moves to y 10, -20 and so on down to
        // -200, above the strip's top, where it is lifted: eight moves in steps of 30.
        touch(strip, MotionEvent.ACTION_DOWN, 100, 30);
        for (int y = 10; y >= -200; y -= 30) {
            touch(strip, MotionEvent.ACTION_MOVE, 100, y);
        }
        touch(strip, MotionEvent.ACTION_UP, 100, -200);
        load();
    }

    @Test
    public void aBookInTheBasketIsEditedAgainAndSavedOverTheSameItem() throws Exception {
        openBook(22);
        pick(21); // 24 pages less the cover pages: the least the book takes
        main.findViewById(R.id.fill_automatic).performClick();
        settle();
        main.findViewById(R.id.save_button).performClick();
        settle();
        List<BasketItem> basket = toBasket();
        // The id is kept to show that the later save overwrites this item instead of adding a new
        // one.
        long id = basket.get(0).id();
        // filled automatically: the picks in order on the cover and pages 2 to 21; pages 1 and 22, the columns
        // beside the covers, take no photo
        for (int i = 0; i < 21; i++) {
            // Photo i is media/(22 - i): i 0 gives media/22, and i 20 gives media/2.
            assertEquals(MEDIA + (22 - i), basket.get(0).photos().get(i).url());
        }

        // the basket's edit: its pages are laid out again and the strip holds its photos; another goes on the cover
        RecyclerView items = main.findViewById(R.id.item_basket_recycler_view);
        items.getChildAt(0).findViewById(R.id.item_basket_edit).performClick();
        load();
        dragSecondPhotoUp();
        main.findViewById(R.id.save_button).performClick();
        settle();
        // For a book that comes from the basket, the save screen hides to_basket, and save is used
        // instead.
        assertEquals(View.GONE, main.findViewById(R.id.to_basket).getVisibility());
        main.findViewById(R.id.save).performClick(); // no question when an item of the basket is saved
        settle();

        basket = ((EmpikApplication) main.getApplication()).getApplicationComponent().getBasketStorage().getBasketStorage();
        assertEquals(1, basket.size());
        // The same id and still 21 photos, now with media/21 first: the strip's second photo
        // replaced media/22 on the cover.
        assertEquals(id, (long) basket.get(0).id());
        assertEquals(21, basket.get(0).photos().size());
        assertEquals(MEDIA + 21, basket.get(0).photos().get(0).url());
    }

    @Test
    public void aBookFilledByHandIsNotSavedWhileAPhotoPageIsEmpty() throws Exception {
        openBook(22);
        pick(21);
        main.findViewById(R.id.fill_manually).performClick();
        load();
        dragSecondPhotoUp(); // the cover only
        main.findViewById(R.id.save_button).performClick();
        settle();

        // Save left the editor on top, and the popup shows the fill-all-pages error.
        assertTrue(top() instanceof EditBookFragment);
        PopupWindow error = Shadows.shadowOf(main.getApplication()).getLatestPopupWindow();
        assertEquals(main.getString(R.string.book_fill_all_pages_error),
                ((TextView) error.getContentView().findViewById(R.id.custom_error_view_text)).getText().toString());
    }

    @Test
    public void nextStaysBlockedBelowThePagesLessThreePhotos() throws Exception {
        // 20 picks are one fewer than the 21 this book needs, so next does not leave the photo
        // picker.
        openBook(20);
        pick(20);
        assertTrue(top() instanceof PhotosMainFragment);
    }
}
