/*
 * Runs the app from the splash screen with a two-photo gallery, opens the mug screen from the home
 * list and picks a first photo. It then reopens the picker from the mug screen to swap that photo.
 * The helpers all act on whichever fragment sits in the main activity's content container, so each
 * must run after the previous click has settled. The checks are that the mug screen comes back as
 * the same fragment and that the basket holds only the replacing photo.
 */
package com.garlaro.empikfoto.ui.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.EmpikApplication;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.splash.SplashActivity;

import org.junit.Test;

import java.util.List;

/** A product's screen opens the photo picker and gets the picked photo back. */
public class HandOffTest extends AppTest {

    /**
     * Set at the start of the test; every helper reads it, so none may run before the launch.
     */
    private MainActivity main;

    private Fragment top() {
        // Looked up fresh on each call because every navigation replaces the fragment in the
        // content container.
        return main.getSupportFragmentManager().findFragmentById(main.getContentResId());
    }

    /** A list of the current screen, laid out tall enough to hold every row. */
    private RecyclerView list(int id) {
        return laidOut(top().getView().findViewById(id));
    }

    private void click(int id) {
        top().getView().findViewById(id).performClick();
        settle();
    }

    /** The opened gallery album's photo at {@code index}, tapped. */
    private void pick(int index) {
        // The picker first lists albums; tapping one replaces the rows with its photos, so the
        // list is fetched and laid out again after settling.
        list(R.id.recyclerView).getChildAt(0).performClick(); // the album
        settle();
        list(R.id.recyclerView).getChildAt(index).performClick();
        settle();
    }

    @Test
    public void aMugChangesItsPhotoThroughThePickerAndGetsThePickedOneBack() throws Exception {
        GalleryTest.gallery(2);
        main = (MainActivity) next(launch(SplashActivity.class));
        ListView home = main.findViewById(R.id.list);
        home.performItemClick(home.getChildAt(3), 3, 0); // mugs: the mug's own screen
        settle();
        click(R.id.select_photo);
        pick(0);
        click(R.id.next);
        // Kept so the fragment on top after the picker closes can be compared by identity.
        Fragment mug = top();
        click(R.id.change_image);
        pick(1); // one photo picked: the picker closes itself
        // assertSame proves the picker returned to the existing mug fragment rather than building
        // a new one.
        assertSame(mug, top());
        click(R.id.to_basket);
        // Reads the basket through the application's component, the storage the screen itself
        // wrote to.
        List<BasketItem> basket = ((EmpikApplication) main.getApplication()).getApplicationComponent().getBasketStorage().getBasketStorage();
        assertEquals(1, basket.get(0).photos().size()); // the photo picked second (the older one, listed after the newer)
        assertEquals("content://media/external/images/media/1", basket.get(0).photos().get(0).url());
    }
}
