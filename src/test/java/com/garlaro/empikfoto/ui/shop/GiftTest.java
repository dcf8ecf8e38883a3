/*
 * Walks the photo-gift and collage-gift flows from the app's start: choosing options, picking
 * gallery photos and adding to the basket. openShop builds the splash with an optional intent, so
 * the notification case can pass a product id. It stores the next activity in main, which all
 * helpers use through the fragment in the content container. The basket is read back from the file
 * storage the app writes to, and each case checks the product id and photo count that were saved.
 */
package com.garlaro.empikfoto.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import com.garlaro.empikfoto.ui.photos.GalleryTest;
import com.garlaro.empikfoto.ui.shop.product.photogift.FragmentProductPhotoGift;
import com.garlaro.empikfoto.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Photo gifts and collage gifts from the app's start: options, photos, the basket. */
public class GiftTest extends AppTest {

    private MainActivity main;

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(main.getContentResId());
    }

    private void click(int id) {
        top().getView().findViewById(id).performClick();
        settle();
    }

    private void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition needs the row bound, so the list is laid out first; an
        // unbound position would give null here.
        laidOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** The product screen's option row (type, colour ...) at the given index. */
    private RecyclerView row(int index) {
        ViewGroup rows = top().getView().findViewById(R.id.photo_gift_recycler_layout);
        // Each option row is a child of photo_gift_recycler_layout and carries its own horizontal
        // list.
        return rows.getChildAt(index).findViewById(R.id.photo_gift_recycler_view);
    }

    /** Starts the app as its launcher or a notification does (the intent's extras). */
    private void openShop(int gallery, Intent start) throws Exception {
        GalleryTest.gallery(gallery);
        // Building with the intent hands its extras to the splash; a null intent gives the plain
        // launcher start.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        settle();
        main = (MainActivity) next(splash);
    }

    /** In the photos screen: the first gallery album and its first photos. */
    private void pickPhotos(int count) {
        // The first tap opens the album; the same id then holds the photos, so it is looked up
        // again.
        tap(top().getView().findViewById(R.id.recyclerView), 0);
        RecyclerView photos = laidOut(top().getView().findViewById(R.id.recyclerView));
        for (int i = 0; i < count; i++) {
            // Photos are tapped without settling in between, and settled once after the loop.
            photos.getChildAt(i).performClick();
        }
        settle();
    }

    private List<BasketItem> basket() {
        // A new storage over the same files reads what the app saved, independent of its in-memory
        // objects.
        return new BasketStorageImpl(new FileBasedLocalStorageRepository(main, APIModule.provideJSONObjectMapper()))
                .getBasketStorage();
    }

    @Test
    public void aTShirtOfAChosenTypeAndColourWithAPhotoGoesToTheBasket() throws Exception {
        openShop(1, null);
        ListView home = main.findViewById(R.id.list);
        home.performItemClick(home.getChildAt(3), 3, 0); // mugs: the mug opens at once
        settle();
        // The mug screen opens at once, so back is needed to reach the gifts grid.
        main.onBackPressed(); // back to the photo gifts grid
        settle();
        ViewGroup pager = top().getView().findViewById(R.id.pager);
        RecyclerView gifts = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.recyclerList);
            // The pager may keep several pages; the gifts list is the one with 13 items, and if
            // none matches gifts stays null and the tap throws.
            if (list != null && list.getAdapter().getItemCount() == 13) {
                gifts = list;
            }
        }
        tap(gifts, 6); // T-shirts
        assertTrue(top() instanceof FragmentProductPhotoGift);

        tap(row(0), 1); // type: women's
        tap(row(1), 1); // colour: black
        assertTrue(((TextView) top().getView().findViewById(R.id.photo_gift_item_price)).getText().toString().endsWith(RuntimeEnvironment.getApplication().getString(R.string.basket_price, "64.00"))); // its own price
        click(R.id.select_photo);
        pickPhotos(1);
        click(R.id.next);
        click(R.id.to_basket);

        List<BasketItem> basket = basket();
        // 53 is the product behind the women's type in black, distinct from the default type's id.
        assertEquals(53, basket.get(0).product().id());
        assertEquals(1, basket.get(0).photos().size());
    }

    @Test
    public void aNotificationsProductOpensItsGiftScreenAtOnceAndGoesToTheBasket() throws Exception {
        // extraProductId 52 makes the splash open that product's gift screen directly.
        openShop(1, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("extraProductId", 52));
        assertTrue(top() instanceof FragmentProductPhotoGift);
        assertEquals("T-shirt women's white", ((TextView) top().getView().findViewById(R.id.photo_gift_item_title)).getText().toString());
        click(R.id.select_photo);
        pickPhotos(1);
        click(R.id.next);
        click(R.id.to_basket);
        assertEquals(52, basket().get(0).product().id());
    }
}
