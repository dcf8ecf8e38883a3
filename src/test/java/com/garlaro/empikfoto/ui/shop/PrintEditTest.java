/*
 * Covers prints with edited photos: printsOf goes from home to the 10x15 print screen with every
 * gallery photo picked. edit runs the photo editor that screen started, taps the given controls
 * and passes the editor's result back to the main activity. Two more cases edit a print item from
 * a pre-filled basket and remove prints with their undo. Helpers read the fragment in the content
 * container of main, which printsOf or the test sets first. Row checks wait in settle loops
 * because rows load photo sizes and timers asynchronously.
 */
package com.garlaro.empikfoto.ui.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.EmpikApplication;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Filters;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.PhotoState;
import com.garlaro.empikfoto.domain.model.order.Rotation;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.basket.BasketTest;
import com.garlaro.empikfoto.ui.edit_photo.EditPhotoActivity;
import com.garlaro.empikfoto.ui.photos.GalleryTest;
import com.garlaro.empikfoto.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.util.List;

/** Prints with an edited photo: from the app's start through the photo editor to the basket. */
public class PrintEditTest extends AppTest {

    private MainActivity main;

    private View screen() {
        // The fragment is looked up on each call because every click can replace it.
        Fragment top = main.getSupportFragmentManager().findFragmentById(main.getContentResId());
        return top.getView();
    }

    private RecyclerView list(int id) {
        return laidOut(screen().findViewById(id));
    }

    private void click(View view) {
        view.performClick();
        settle();
    }

    /** The app opened with {@code photos} gallery photos, in the photo editing screen of 10x15 prints. */
    private RecyclerView printsOf(int photos) throws Exception {
        GalleryTest.gallery(photos);
        main = (MainActivity) next(launch(SplashActivity.class));
        ListView home = main.findViewById(R.id.list);
        // Home row 1 is the prints category.
        home.performItemClick(home.getChildAt(1), 1, 0);
        settle();
        // Child 0 is the promo banner, so child 1 is the 10x15 size.
        click(list(R.id.recycler_view).getChildAt(1)); // 10x15
        click(screen().findViewById(R.id.select_photo));
        click(list(R.id.recyclerView).getChildAt(0));
        RecyclerView gallery = list(R.id.recyclerView);
        for (int i = 0; i < photos; i++) {
            // Tapped by adapter position so rows outside the first children are reached too.
            click(gallery.findViewHolderForAdapterPosition(i).itemView);
        }
        click(screen().findViewById(R.id.next));
        return list(R.id.recycler_view);
    }

    private int warning(int row) {
        // The warning icon of a print row, read from its view holder.
        return list(R.id.recycler_view).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.warning).getVisibility();
    }

    /** Runs the editor the prints screen started, taps {@code steps} in it, and hands its result back. */
    private Photo edit(int... steps) throws Exception {
        // Skips the activities the start itself launched until the editor's intent appears; if
        // none is found the loop ends on a null and throws.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(main).getNextStartedActivityForResult();
        while (!started.intent.getComponent().getClassName().equals(EditPhotoActivity.class.getName())) {
            started = Shadows.shadowOf(main).getNextStartedActivityForResult(); // the start's own activities
        }
        // Built from the captured intent, so the editor gets the same photo the print row sent.
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class, started.intent).setup().get();
        for (int step : steps) {
            // Waits up to 20 settles before each tap, since photo_view stays disabled until the
            // photo has loaded.
            for (int i = 0; i < 20 && !editor.findViewById(R.id.photo_view).isEnabled(); i++) {
                settle(); // its loader is up while Glide and the bitmap work run
            }
            // R.id.image occurs in every filter tile, so the second tile of for_filters is chosen.
            click(step == R.id.image ? ((ViewGroup) editor.findViewById(R.id.for_filters)).getChildAt(1).findViewById(step)
                    : editor.findViewById(step));
        }
        // Waits up to 20 settles for the editor to finish after saving.
        for (int i = 0; i < 20 && !editor.isFinishing(); i++) {
            settle();
        }
        Intent result = Shadows.shadowOf(editor).getResultIntent();
        // Delivers the editor's result to main as if the editor had returned, keyed by the started
        // intent.
        Shadows.shadowOf(main).receiveResult(started.intent, Shadows.shadowOf(editor).getResultCode(), result);
        settle();
        return result.getParcelableExtra(EditPhotoActivity.EXTRA_PHOTO);
    }

    @Test
    public void anEditedPhotoKeepsItsTurnFilterAndCropOnItsPrintAndInTheBasket() throws Exception {
        RecyclerView prints = printsOf(2);
        // The first print goes from one copy to two.
        click(prints.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.increaseAmount));
        click(list(R.id.recycler_view).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edit));
        Photo edited = edit(R.id.rotate_cw, R.id.image, R.id.save); // turned right, the grayscale tile, saved

        PhotoState state = edited.photoState();
        assertEquals(90, state.rotation());
        assertEquals(Filters.GRAYSCALE, Filters.values()[state.filter()]);
        // rotate, then crop, then filter; the 300x200 photo turned is 200 wide, cut to the print's 1795:1205
        assertEquals(Rotation.create(90, "CW"), state.operations().get(0).rotation());
        // Turned a quarter, the 300x200 photo is 200x300; cut to 1795:1205 at full width it is 200
        // × 1205 / 1795 ≈ 134.26, kept as 134.
        assertEquals(200, state.editedWidth());
        assertEquals(134, state.editedHeight());
        // The crop keeps the full width, so its right edge sits at x = 200.
        assertEquals(200f, state.operations().get(1).croping().rightTop().x(), 0.01f);
        assertEquals("grayscale", state.operations().get(2).filter().name());

        // The print rows: the edited one is checked by its crop (200x134 px is too few for 10x15 at 150 dpi),
        // the other by the gallery's 3000x2000.
        for (int i = 0; i < 10 && warning(1) != View.VISIBLE; i++) {
            settle(); // the rows load their photos' sizes first
        }
        assertEquals(View.GONE, warning(0));
        assertEquals(View.VISIBLE, warning(1));

        click(screen().findViewById(R.id.to_basket));
        List<BasketItem> basket = ((EmpikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent()
                .getBasketStorage().getBasketStorage();
        assertEquals(1, basket.size());
        assertEquals(2, (int) basket.get(0).photos().get(0).count());
        // The basket's second photo equals the editor's result, state included.
        assertEquals(edited, basket.get(0).photos().get(1));
    }

    @Test
    public void aPrintItemEditedFromTheBasketIsPricedByItsCountAndSavedInPlace() throws Exception {
        returningUser();
        // The basket is filled before the app starts, so the card leads straight to its items.
        BasketTest.fillBasket(); // 60 prints 10x15 of one photo, two canvases
        main = (MainActivity) next(launch(SplashActivity.class));
        click(main.findViewById(R.id.card));
        click(list(R.id.item_basket_recycler_view).getChildAt(0).findViewById(R.id.item_basket_edit));
        // Editing from the basket shows edit_photo_copy_save instead of adding a new item.
        assertEquals(View.VISIBLE, screen().findViewById(R.id.edit_photo_copy_save).getVisibility());

        click(list(R.id.recycler_view).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.increaseAmount));
        // 61 prints fall in the 50-99 packet: 0.79 each, priced by the server
        assertEquals(main.getString(R.string.basket_price, new BigDecimal("48.19")),
                ((TextView) screen().findViewById(R.id.price)).getText().toString());
        click(screen().findViewById(R.id.edit_photo_copy_save));

        List<BasketItem> basket = ((EmpikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent()
                .getBasketStorage().getBasketStorage();
        // Still two items: the edit replaced the prints item in place at index 0.
        assertEquals(2, basket.size());
        assertEquals(1, basket.get(0).product().id());
        assertEquals(61, (int) basket.get(0).photos().get(0).count());
    }

    @Test
    public void aPrintTakenOutCanBeKeptByUndoUntilItsTimeIsUp() throws Exception {
        RecyclerView prints = printsOf(2);
        // at one copy, fewer starts the removal: the row's undo covers it
        click(prints.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.decreaseAmount));
        View undo = list(R.id.recycler_view).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stopRemovingItem);
        assertEquals(View.VISIBLE, undo.getVisibility());
        click(undo);
        assertEquals(View.GONE, list(R.id.recycler_view).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.stopRemovingItem).getVisibility());
        // The undo keeps the print through the wait, so both prints stay.
        waitPastRemoval();
        assertEquals(3, list(R.id.recycler_view).getAdapter().getItemCount()); // both prints and the add-more row

        // removeItem starts the same timed removal, without undo this time.
        click(list(R.id.recycler_view).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.removeItem));
        waitPastRemoval();
        // Polls until only one print and the add-more row are left.
        for (int i = 0; i < 10 && list(R.id.recycler_view).getAdapter().getItemCount() != 2; i++) {
            settle();
        }
        assertEquals(2, list(R.id.recycler_view).getAdapter().getItemCount());
    }

    /** A removal waits four seconds for its undo. */
    private static void waitPastRemoval() throws InterruptedException {
        // Real time is slept because the removal runs on a four-second clock; the 500 ms margin
        // lets it fire, and settle runs what it posted.
        Thread.sleep(4500);
        settle();
    }
}
