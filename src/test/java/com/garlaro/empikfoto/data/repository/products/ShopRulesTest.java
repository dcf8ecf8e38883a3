/*
 * Checks three shop rules on real objects under Robolectric: which price a print is offered
 * "from", when a photo has too few pixels for a product at its minimum dpi, and how the basket
 * numbers and finds its items. Every test takes its product from print10x15, so sizes and dpi come
 * from the repository's price-less product list rather than being set here.
 */
package com.garlaro.empikfoto.data.repository.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.garlaro.empikfoto.config.APIModule;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductPacket;
import com.garlaro.empikfoto.domain.repository.BasketStorageImpl;
import com.garlaro.empikfoto.infrastructure.FileBasedLocalStorageRepository;
import com.garlaro.empikfoto.ui.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The rules the shop's jobs rest on: the "from" price of a print, photo quality, basket item ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the object mapper and context are given, and the other constructor arguments are null;
     * element 0 of the price-less list is the print the later tests size-check.
     */
    private Product print10x15() {
        return new ProductRepositoryImpl(null, APIModule.provideJSONObjectMapper(), context, "1", "android", null, null, null)
                .getProductsWithoutPrices().get(0);
    }

    @Test
    public void aPrintCostsFromItsCheapestPacketOrPromoPriceElseItsOwnPrice() {
        Product print = print10x15();
        // The expected 0.99 is the lowest of the packet prices 1.49 and 1.19 and the promo 0.99,
        // so a packet's promo price counts and beats its regular one.
        Product packets = Product.create(print, new BigDecimal("1.49"), null, Arrays.asList(
                ProductPacket.create(1, 49, new BigDecimal("1.49"), null),
                ProductPacket.create(50, 99999, new BigDecimal("1.19"), new BigDecimal("0.99"))), null);
        // With an empty packet list there is nothing to compare, so the product's own 2.49 comes
        // back.
        Product plain = Product.create(print, new BigDecimal("2.49"), null, Collections.emptyList(), null);

        assertEquals(new BigDecimal("0.99"), Utils.getCheapestPrint(packets));
        assertEquals(new BigDecimal("2.49"), Utils.getCheapestPrint(plain));
    }

    @Test
    public void aPhotoIsLowQualityWhenEitherSideHasFewerPixelsThanTheProductNeedsAtItsDpi() {
        Product print = print10x15(); // 152 x 102 mm at 150 dpi: about 898 x 602 px
        float w = print.width().floatValue(), h = print.height().floatValue();

        assertFalse(Utils.isLowQuality(3000, 2000, w, h, print.minDPI()));
        // 897 is one pixel short of the needed width, so one short side flags the photo even
        // though its height is ample; 600 on the next line does the same for height.
        assertTrue(Utils.isLowQuality(897, 2000, w, h, print.minDPI()));
        assertTrue(Utils.isLowQuality(3000, 600, w, h, print.minDPI()));
        assertFalse(Utils.isLowQuality(null, null, w, h, print.minDPI())); // size unknown: not flagged
    }

    @Test
    public void aNewBasketItemTakesTheIdAfterTheLastOne() {
        BasketStorageImpl basket = new BasketStorageImpl(
                new FileBasedLocalStorageRepository(context, APIModule.provideJSONObjectMapper()));
        assertEquals(1, basket.getLastItemId());

        Product print = print10x15();
        basket.addToBasketStorage(BasketItem.builder().id(7L).count(1).product(print).photos(new ArrayList<>()).build());
        basket.addToBasketStorage(BasketItem.builder().id(3L).count(1).product(print).photos(new ArrayList<>()).build());

        // 4 is one past the id of the item added last (3), not one past the highest id (7).
        assertEquals(4, basket.getLastItemId());
        // getIndexOfItem finds an item by id and returns its list position: id 3 was added second,
        // so it is at index 1, and an absent id gives -1.
        assertEquals(1, basket.getIndexOfItem(3));
        assertEquals(-1, basket.getIndexOfItem(5));
    }
}
