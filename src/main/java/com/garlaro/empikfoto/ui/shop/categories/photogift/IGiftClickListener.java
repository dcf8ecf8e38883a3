/*
 * Callback receiving the adapter position of a tapped grid cell.
 */
package com.garlaro.empikfoto.ui.shop.categories.photogift;

public interface IGiftClickListener {
    void onClick(int position);
}
