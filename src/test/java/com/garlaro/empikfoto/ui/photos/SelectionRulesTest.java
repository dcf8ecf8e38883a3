/*
 * Checks how the photo picker limits selection by product: a phone case takes one photo at a time,
 * while a mug takes several and offers a collage. openShop must run first because it sets main,
 * which every helper reads. Selection state is read from the list's
 * CustomDragSelectRecyclerViewAdapter, and the list is fetched and laid out again on each call.
 */
package com.garlaro.empikfoto.ui.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.splash.SplashActivity;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SelectionRulesTest extends AppTest {

    private android.app.Activity main;

    private RecyclerView photos() {
        // Fetched on each call because tapping an album swaps the list's rows from albums to
        // photos.
        return laidOut(main.findViewById(R.id.recyclerView));
    }

    private void tap(int index) {
        photos().getChildAt(index).performClick();
        settle();
    }

    private boolean selected(int index) {
        // The cast holds only while the list shows photos, after the album has been opened.
        return ((CustomDragSelectRecyclerViewAdapter) photos().getAdapter()).isIndexSelected(index);
    }

    private void openShop() throws Exception {
        // Two gallery photos, so indices 0 and 1 exist once the album is open.
        GalleryTest.gallery(2);
        main = next(launch(SplashActivity.class));
    }

    private void category(int row) {
        ListView home = main.findViewById(R.id.list);
        home.performItemClick(home.getChildAt(row), row, 0);
        settle();
    }

    private void choose(int row) {
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view is built fresh from the adapter, and the row index is passed as both
        // position and id.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        settle();
    }

    @Test
    public void aOnePhotoProductTakesOneAtATime() throws Exception {
        openShop();
        // The same button is pressed three times, twice to open a list dialog and once to open the
        // picker.
        category(4); // phone cases: a producer, a model, then the photo
        main.findViewById(R.id.button).performClick();
        settle();
        choose(1);
        main.findViewById(R.id.button).performClick();
        settle();
        choose(0);
        main.findViewById(R.id.button).performClick();
        settle();
        tap(0); // the album
        tap(0);
        // Refused while photo 0 holds the one place, which the two asserts that follow confirm.
        tap(1);
        assertTrue(selected(0));
        assertFalse(selected(1));
        tap(0); // deselected: the place is free again
        tap(1);
        assertFalse(selected(0));
        assertTrue(selected(1));
    }

    @Test
    public void aProductThatTakesACollageTakesSeveralAndOffersTheCollage() throws Exception {
        openShop();
        category(3); // the mug
        main.findViewById(R.id.select_photo).performClick();
        settle();
        tap(0);
        tap(0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.next).getVisibility());
        // A second photo switches the action from next to create_collage and sets the count label
        // to 2.
        tap(1);
        assertTrue(selected(0) && selected(1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.create_collage).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.next).getVisibility());
        assertEquals("2", ((android.widget.TextView) main.findViewById(R.id.photo_count_label)).getText().toString());
    }
}
