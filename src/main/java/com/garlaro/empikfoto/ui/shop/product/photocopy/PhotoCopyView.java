/*
 * Callbacks the presenter delivers on the main thread: the discount result or error, and each
 * photo copy model whose removal has finished.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

import com.garlaro.empikfoto.data.requests.DiscountRequest;

import nucleus.view.ViewWithPresenter;

interface PhotoCopyView extends ViewWithPresenter<PhotoCopyEditPresenter> {
    void onDiscountSuccess(DiscountRequest request);
    void onDiscountError(Throwable e);
    void onRemovalFinished(PhotoCopyModel photoCopyModel);
}
