/*
 * Implemented by the option-row adapters; the caller passes the new candidates and the product to
 * mark as current.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import com.garlaro.empikfoto.domain.model.Product;

import java.util.ArrayList;

/**
 * An option row that refills itself with the candidates for the newly chosen product.
 */
public interface PhotoGiftDataListener {

    void reloadItems(ArrayList<Product> products, Product currentProduct);
}
