/*
 * Implemented by the screen. The option-row adapters call it only for a product other than the
 * marked one.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import com.garlaro.empikfoto.domain.model.Product;

/**
 * Receives the product picked in one of the option rows (size, type, colour).
 */
public interface PhotoGiftListener {

    void onItemClick(Product product);
}
