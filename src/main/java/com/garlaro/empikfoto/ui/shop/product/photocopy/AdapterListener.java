/*
 * Callbacks for adding more, editing, changing quantity and starting or stopping removal. Quantity
 * changes carry no item.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

public interface AdapterListener {

    void onAddMoreClick();

    void onEditClick(PhotoCopyModel model);

    void decreaseQuantity();

    void increaseQuantity();

    void startItemRemoving(final PhotoCopyModel photoCopyModel);

    void stopItemRemoving();
}
