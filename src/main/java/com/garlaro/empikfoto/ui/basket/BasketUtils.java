package com.garlaro.empikfoto.ui.basket;

import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.DiscountProduct;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductPacket;

import java.math.BigDecimal;
import java.util.List;

/**
 * Unit prices and counts of basket items. A discount price of zero means "no discount", so every
 * discount getter returns ZERO rather than null when there is none.
 */
public final class BasketUtils {

    private BasketUtils() {
    }

    /**
     * Prints count every copy of every photo (photos with counts 2 and 3 give 5); other products
     * count the item's quantity.
     */
    public static int getBasketItemPhotosCount(BasketItem item, boolean isItemPrint) {
        if (!isItemPrint) {
            return item.count();
        }
        int count = 0;
        if (item.photos() != null) {
            for (Photo photo : item.photos()) {
                count += photo.count();
            }
        }
        return count;
    }

    /**
     * Unit price of a print item: the price of the packet whose from..to range holds the total
     * photo count, or the product price when no packet matches.
     */
    public static BigDecimal getPhotoCopyRegularPrice(BasketItem item) {
        return getRegularPrice(item.product(), getBasketItemPhotosCount(item, true));
    }

    public static BigDecimal getPhotoCopyDiscountPrice(BasketItem item) {
        return getDiscountPrice(item.product(), getBasketItemPhotosCount(item, true));
    }

    /**
     * Unit price of any other product, with packets chosen by the item's quantity.
     */
    public static BigDecimal getPhotoGiftRegularPrice(BasketItem item) {
        return getRegularPrice(item.product(), item.count());
    }

    public static BigDecimal getPhotoGiftDiscountPrice(BasketItem item) {
        return getDiscountPrice(item.product(), item.count());
    }

    /**
     * Prices from the server's discount reply; a product missing from the reply is priced zero.
     */
    public static BigDecimal getDiscountProductRegularPrice(DiscountProduct discountProduct) {
        if (discountProduct == null || discountProduct.regularPrice() == null) {
            return BigDecimal.ZERO;
        }
        return discountProduct.regularPrice();
    }

    public static BigDecimal getDiscountProductDiscountPrice(DiscountProduct discountProduct) {
        if (discountProduct == null) {
            return BigDecimal.ZERO;
        }
        return discountOrZero(discountProduct.discountedPrice(), discountProduct.regularPrice());
    }

    private static BigDecimal getRegularPrice(Product product, int count) {
        ProductPacket packet = findPacket(product.productPacket(), count);
        if (packet != null) {
            return packet.price();
        }
        return product.price() == null ? BigDecimal.ZERO : product.price();
    }

    private static BigDecimal getDiscountPrice(Product product, int count) {
        ProductPacket packet = findPacket(product.productPacket(), count);
        if (packet != null) {
            return discountOrZero(packet.promoPrice(), packet.price());
        }
        return discountOrZero(product.discountPrice(), product.price());
    }

    /**
     * A discount counts only when it is set and lower than the regular price.
     */
    private static BigDecimal discountOrZero(BigDecimal discountPrice, BigDecimal regularPrice) {
        if (discountPrice == null || (regularPrice != null && discountPrice.compareTo(regularPrice) >= 0)) {
            return BigDecimal.ZERO;
        }
        return discountPrice;
    }

    private static ProductPacket findPacket(List<ProductPacket> packets, int count) {
        if (packets == null) {
            return null;
        }
        for (ProductPacket packet : packets) {
            if (count >= packet.from() && count <= packet.to()) {
                return packet;
            }
        }
        return null;
    }
}
