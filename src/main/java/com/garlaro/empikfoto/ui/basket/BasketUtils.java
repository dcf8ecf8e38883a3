/*
 * Static helpers that turn a basket item's product, packets and photos into a copy count and
 * per-piece regular and discount prices. Print prices go through the first packet whose inclusive
 * from..to range holds the item's total copies; gift and server discount prices read the price
 * fields directly.
 */
package com.garlaro.empikfoto.ui.basket;

import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.DiscountProduct;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.ProductPacket;

import java.math.BigDecimal;

/**
 * Quantity and unit price rules of basket items. Prices are per piece; a discount price of zero
 * means the item has no discount.
 */
public class BasketUtils {

    private BasketUtils() {
    }

    /**
     * Prints count every copy of every photo (a photo without a count is one copy); any other
     * product counts the item's quantity.
     */
    public static int getBasketItemPhotosCount(BasketItem basketItem, boolean isItemPrint) {
        if (!isItemPrint) {
            return basketItem.count();
        }
        int count = 0;
        if (basketItem.photos() != null) {
            for (Photo photo : basketItem.photos()) {
                // E.g. photos with counts 2, null and 5 give 2 + 1 + 5 = 8; null photos give 0.
                count += photo.count() != null ? photo.count() : 1;
            }
        }
        return count;
    }

    /**
     * Unit price of a print item: the price of the packet whose range holds the item's copy count,
     * or the product's price when no packet does.
     */
    public static BigDecimal getPhotoCopyRegularPrice(BasketItem basketItem) {
        ProductPacket packet = getPacket(basketItem);
        // With no matching packet the product's own price is used, e.g. 120 copies against packets
        // 1-50 and 51-100.
        return packet != null ? packet.price() : basketItem.product().price();
    }

    /**
     * Discounted unit price of a print item: within a packet, the packet's promo price when it is
     * below the packet's price, else zero; outside every packet, the product's discount price.
     */
    public static BigDecimal getPhotoCopyDiscountPrice(BasketItem basketItem) {
        ProductPacket packet = getPacket(basketItem);
        if (packet != null) {
            // compareTo ignores scale; e.g. price 1.00 with promo 0.80 gives 0.80, while a promo
            // of 1.0, 1.20 or none gives zero.
            if (packet.promoPrice() != null && packet.promoPrice().compareTo(packet.price()) < 0) {
                return packet.promoPrice();
            }
            return BigDecimal.ZERO;
        }
        return orZero(basketItem.product().discountPrice());
    }

    public static BigDecimal getPhotoGiftRegularPrice(BasketItem basketItem) {
        return basketItem.product().price();
    }

    public static BigDecimal getPhotoGiftDiscountPrice(BasketItem basketItem) {
        return orZero(basketItem.product().discountPrice());
    }

    public static BigDecimal getDiscountProductRegularPrice(DiscountProduct discountProduct) {
        return discountProduct.regularPrice();
    }

    /**
     * The server's discounted price counts only when it is below the regular price.
     */
    public static BigDecimal getDiscountProductDiscountPrice(DiscountProduct discountProduct) {
        if (discountProduct.discountedPrice() != null
                && discountProduct.discountedPrice().compareTo(discountProduct.regularPrice()) < 0) {
            return discountProduct.discountedPrice();
        }
        return BigDecimal.ZERO;
    }

    private static ProductPacket getPacket(BasketItem basketItem) {
        // A product without packets never has a packet price.
        if (basketItem.product().productPacket() == null) {
            return null;
        }
        // Counts copies as for a print regardless of the product kind.
        int count = getBasketItemPhotosCount(basketItem, true);
        for (ProductPacket packet : basketItem.product().productPacket()) {
            // Ranges are inclusive and the first match wins: with packets 1-50 and 51-100, 50
            // copies take the first, 51 the second.
            if (packet.from() <= count && count <= packet.to()) {
                return packet;
            }
        }
        return null;
    }

    private static BigDecimal orZero(BigDecimal price) {
        return price != null ? price : BigDecimal.ZERO;
    }
}
