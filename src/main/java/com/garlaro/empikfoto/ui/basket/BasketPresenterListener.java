/*
 * Most row callbacks take both the row position and the item it holds; removeFromStorage takes
 * only the item, while showCountRestriction, updateBasketSize and onButtonClick take no arguments,
 * leaving the screen to work out what changed.
 */
package com.garlaro.empikfoto.ui.basket;

import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Product;

/**
 * The basket screen as the adapter and its rows see it: product checks, count and removal writes
 * to storage, editing, and the checkout button.
 */
public interface BasketPresenterListener {

    boolean isItemPrint(Product product);

    boolean isItemCalendar(Product product);

    boolean isItemBook(Product product);

    void showCountRestriction();

    void changeItemInStorage(int position, BasketItem item);

    void removeFromStorage(BasketItem item);

    void editItem(int position, BasketItem item);

    void updateProductGift(int position, BasketItem basketItem);

    void updateBasketSize();

    void onButtonClick();
}
