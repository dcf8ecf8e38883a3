/*
 * Callbacks the presenter uses to hand results to the screen: a rotated, restored or transformed
 * bitmap, or the path of a saved image.
 */
package com.garlaro.empikfoto.ui.edit_photo;

import android.graphics.Bitmap;

import nucleus.view.ViewWithPresenter;

interface EditPhotoView extends ViewWithPresenter<EditPhotoPresenter> {

    void onBitmapRotated(Bitmap bitmap);

    void onBitmapSaved(String path);

    void onBitmapRestored(Bitmap bitmap);

    void onBitmapTransformed(Bitmap bitmap);
}
