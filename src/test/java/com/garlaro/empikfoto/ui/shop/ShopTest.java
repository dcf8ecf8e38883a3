package com.garlaro.empikfoto.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.config.APIModule;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.repository.BasketStorageImpl;
import com.garlaro.empikfoto.infrastructure.FileBasedLocalStorageRepository;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.auth.AccountTest;
import com.garlaro.empikfoto.ui.photos.GalleryTest;
import com.garlaro.empikfoto.ui.shop.home.HomeFragment;
import com.garlaro.empikfoto.ui.shop.product.photocopy.PhotoCopyEditFragment;
import com.garlaro.empikfoto.ui.shop.product.photogift.FragmentProductPhotoGift;
import com.garlaro.empikfoto.ui.splash.SplashActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;

/** The shop's jobs, from the app's start: home, prints, photo gifts, phone cases, collages. */
public class ShopTest extends AppTest {

    private MainActivity main;

    private View screen() {
        Fragment top = main.getSupportFragmentManager().findFragmentById(main.getContentResId());
        return top.getView();
    }

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(main.getContentResId());
    }

    private void click(int id) {
        screen().findViewById(id).performClick();
        settle();
    }

    /** A list of the current screen, laid out tall enough to hold every row. */
    private RecyclerView list(int id) {
        return laidOut(screen().findViewById(id));
    }

    private void openShop(int gallery) throws Exception {
        GalleryTest.gallery(gallery);
        main = (MainActivity) next(launch(SplashActivity.class));
    }

    private void openCategory(int row) {
        ListView home = main.findViewById(R.id.list);
        home.performItemClick(home.getChildAt(row), row, 0);
        settle();
    }

    /** In the photos screen: the first gallery album, its first photos, then "next". */
    private void pickPhotos(int count) {
        list(R.id.recyclerView).getChildAt(0).performClick();
        settle();
        RecyclerView photos = list(R.id.recyclerView);
        for (int i = 0; i < count; i++) {
            photos.getChildAt(i).performClick();
        }
        settle();
        click(R.id.next);
    }

    /** Picks a row of the list dialog the screen shows. */
    private void choose(int row) {
        ListView rows = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        settle();
    }

    private List<BasketItem> basket() {
        return new BasketStorageImpl(new FileBasedLocalStorageRepository(main, APIModule.provideJSONObjectMapper()))
                .getBasketStorage();
    }

    @Test
    public void homeShowsTheServersCategoriesWithPricesAndBannersAndOpensAProduct() throws Exception {
        openShop(0);
        ListView home = main.findViewById(R.id.list);
        // the banner header, the six categories that have products, a footer
        assertEquals(8, home.getCount());
        assertEquals("Odbitki\u00a0od 0,59 zł", ((TextView) home.getChildAt(1).findViewById(R.id.sub_title)).getText().toString());
        androidx.viewpager.widget.ViewPager banners = main.findViewById(R.id.pager);
        assertEquals(3, banners.getAdapter().getCount());

        // a tap on the banner header or the footer row opens nothing
        openCategory(0);
        home.performItemClick(null, 7, 0);
        settle();
        assertTrue(top() instanceof HomeFragment);

        openCategory(1);
        RecyclerView prints = list(R.id.recycler_view);
        assertEquals(4, prints.getAdapter().getItemCount()); // the promo banner and three print sizes
        prints.getChildAt(2).performClick(); // 13x18
        settle();

        assertTrue(top() instanceof FragmentProductPhotoGift);
        assertEquals("Print 13x18 glossy", ((TextView) screen().findViewById(R.id.photo_gift_item_title)).getText().toString());

        // its paper list: the glossy paper's packet from 50 copies at its promo price, the regular one beside it
        click(R.id.photo_gift_spinner_layout);
        ViewGroup root = screen().findViewById(R.id.root);
        RecyclerView papers = laidOut(root.getChildAt(root.getChildCount() - 1).findViewById(R.id.recycler_view));
        View fromFifty = ((ViewGroup) papers.getChildAt(0).findViewById(R.id.pricesLayout)).getChildAt(1);
        assertEquals(main.getString(R.string.basket_price, new BigDecimal("0.99")), ((TextView) fromFifty.findViewById(R.id.item_price)).getText().toString());
        assertEquals(main.getString(R.string.basket_price, new BigDecimal("1.19")), ((TextView) fromFifty.findViewById(R.id.item_price_discount)).getText().toString());
    }

    @Test
    public void printsOfGalleryPhotosGoToTheBasketWithTheirCounts() throws Exception {
        openShop(1);
        openCategory(1);
        list(R.id.recycler_view).getChildAt(1).performClick(); // 10x15
        settle();
        click(R.id.select_photo);
        pickPhotos(1);
        assertTrue(top() instanceof PhotoCopyEditFragment);

        RecyclerView edit = list(R.id.recycler_view);
        edit.getChildAt(0).findViewById(R.id.increaseAmount).performClick();
        settle();
        edit = list(R.id.recycler_view); // the click's change laid the list out again at the window's size
        assertEquals("2x", ((TextView) edit.getChildAt(0).findViewById(R.id.amount)).getText().toString());
        assertNull(AccountTest.error()); // its price asked for without a discount code: no wrong-code error
        click(R.id.to_basket);

        List<BasketItem> basket = basket();
        assertEquals(1, basket.size());
        assertEquals(1, basket.get(0).product().id());
        assertEquals(2, (int) basket.get(0).photos().get(0).count());
    }

    @Test
    public void aMugWithAGalleryPhotoGoesToTheBasket() throws Exception {
        openShop(1);
        openCategory(3); // the mug category has one product type: its product screen opens at once
        assertTrue(top() instanceof FragmentProductPhotoGift);
        click(R.id.select_photo);
        pickPhotos(1);
        click(R.id.to_basket);

        List<BasketItem> basket = basket();
        assertEquals(20, basket.get(0).product().id());
        assertEquals(1, (int) basket.get(0).count());
        assertEquals(1, basket.get(0).photos().size());

        // edit from the basket: one more mug, saved in place
        list(R.id.item_basket_recycler_view).getChildAt(0).findViewById(R.id.item_basket_edit).performClick();
        settle();
        assertTrue(top() instanceof FragmentProductPhotoGift);
        click(R.id.add_item);
        click(R.id.to_basket);
        basket = basket();
        assertEquals(1, basket.size());
        assertEquals(2, (int) basket.get(0).count());
    }

    @Test
    public void aPhoneCaseOfAChosenProducerAndModelGoesToTheBasket() throws Exception {
        openShop(1);
        openCategory(4);
        click(R.id.button); // the producer
        choose(1);
        click(R.id.button); // the model
        choose(0);
        click(R.id.button);
        pickPhotos(1);
        click(R.id.to_basket);

        List<BasketItem> basket = basket();
        assertEquals(31, basket.get(0).product().id());
    }
}
