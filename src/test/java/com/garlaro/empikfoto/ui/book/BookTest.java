package com.garlaro.empikfoto.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.EmpikApplication;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.book.confirm.ConfirmBookFragment;
import com.garlaro.empikfoto.ui.photos.GalleryTest;
import com.garlaro.empikfoto.ui.photos.PhotosMainFragment;
import com.garlaro.empikfoto.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class BookTest extends AppTest {

    private MainActivity main;

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(main.getContentResId());
    }

    /** The shop with a gallery of {@code photos}, its photo book category, the book, "select photos". */
    private void openBook(int photos) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        GalleryTest.Media media = Robolectric.setupContentProvider(GalleryTest.Media.class, "media");
        for (int i = 0; i < photos; i++) {
            GalleryTest.photo(media, "Camera", 1_600_000_000L + i, "image/jpeg");
        }
        returningUser();
        main = (MainActivity) next(launch(SplashActivity.class));
        ((ListView) main.findViewById(R.id.list)).performItemClick(null, 5, 0); // Fotoksiążki
        settle();
        // The pager's current page: its list is laid out alone, as the neighbouring pages are not needed here.
        ViewPager pager = main.findViewById(R.id.pager);
        RecyclerView books = (RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerList);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                books = pager.getChildAt(i).findViewById(R.id.recyclerList);
            }
        }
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

    @Test
    public void aBookOfGalleryPhotosFilledAutomaticallyGoesToTheBasket() throws Exception {
        openBook(22);
        pick(21); // 24 pages less the cover pages: the least the book takes
        main.findViewById(R.id.fill_automatic).performClick();
        settle();
        main.findViewById(R.id.save_button).performClick();
        settle();
        assertTrue(top() instanceof ConfirmBookFragment);
        main.findViewById(R.id.to_basket).performClick();
        settle();
        // not every page was looked at: the app asks, and the answer "to basket" goes on
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        List<BasketItem> basket = ((EmpikApplication) main.getApplication()).getApplicationComponent()
                .getBasketStorage().getBasketStorage();
        assertEquals(1, basket.size());
        assertEquals(5, (int) basket.get(0).product().id());
        assertEquals(21, basket.get(0).photos().size()); // every photo picked has its page

        // editing it again from the basket saves over the same item
        RecyclerView items = main.findViewById(R.id.item_basket_recycler_view);
        items.getChildAt(0).findViewById(R.id.item_basket_edit).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        settle();
        main.findViewById(R.id.save_button).performClick();
        settle();
        assertTrue(top() instanceof ConfirmBookFragment);
        main.findViewById(R.id.to_basket).performClick();
        settle();
        basket = ((EmpikApplication) main.getApplication()).getApplicationComponent().getBasketStorage().getBasketStorage();
        assertEquals(1, basket.size());
        assertEquals(21, basket.get(0).photos().size());
    }

    @Test
    public void nextStaysBlockedBelowThePagesLessThreePhotos() throws Exception {
        openBook(20);
        pick(20);
        assertTrue(top() instanceof PhotosMainFragment);
    }
}
