/*
 * Callbacks for item actions that pass along the affected model and the views involved. Final
 * removal is separate from starting and stopping removal.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

import android.view.View;
import android.widget.TextView;

public interface PhotoCopyDataListener {

    void increaseQuantity(final PhotoCopyModel photoCopyModel, final TextView quantityTV);

    void decreaseQuantity(final PhotoCopyModel photoCopyModel, final TextView quantityTV, final View finalMinusView);

    void startItemRemoving(final PhotoCopyModel photoCopyModel, final View view);

    void stopItemRemoving(final View viewToRemove);

    void removeItem(final PhotoCopyModel item);

    void onEditClick(final PhotoCopyModel photoCopyModel);
}
