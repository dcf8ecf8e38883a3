/*
 * Row actions BasketAdapter implements, each taking the row's adapter position, with BasketAdapter
 * handing itself to every BasketViewHolder.
 */
package com.garlaro.empikfoto.ui.basket;

public interface BasketDataListener {

    void increaseQuantity(Integer position);

    /**
     * Returns true when the row is scheduled for removal rather than decremented.
     */
    boolean decreaseQuantity(Integer position);

    void editItem(Integer position);

    void stopRemoving(Integer position);
}
