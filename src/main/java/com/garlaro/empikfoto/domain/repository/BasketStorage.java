/*
 * Contract for a basket store that holds a list of BasketItem values beside a promo code, album
 * id, album storage string and order value. It offers adding, removing by value or by position,
 * replacing, clearing and expiring items, and lookups of size, next id and index by item id. save
 * is exposed so callers can persist the list after changing it directly.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.domain.model.BasketItem;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public interface BasketStorage {

    void setBasketStorage(List<BasketItem> basketItems);

    void setPromoCode(String promoCode);

    public String getPromoCode();

    void setAlbumId(String albumId);

    void setAlbumStorage(String albumStorage);

    public BigDecimal getOrderValue();

    void setOrderValue(BigDecimal orderValue);

    public String getAlbumId();

    void addToBasketStorage(BasketItem basketItem);

    void removeFromBasketStorage(BasketItem basketItem);

    void removeFromBasketStorage(int position);

    void replaceInBasketStorage(int position, BasketItem basketItem);

    List<BasketItem> getBasketStorage();

    void removeOldItemsFromBasketStorage();

    void clearBasketStorage();

    void save();

    void testReload();

    int getSize();

    long getLastItemId();

    int getIndexOfItem(long basketItemId);
}
