/*
 * Runs bitmap rotation, crop-and-save, and filter/rotate/flip transforms off the main thread for
 * the edit photo screen, and delivers each result to the attached EditPhotoView. Each public
 * starter copies its arguments into presenter fields and then starts a restartable that onCreate
 * registered. The restartable's factory reads those fields when it builds its Observable. The
 * fields are shared by all three operations, so mBitmap holds whichever bitmap was passed last.
 * The two product queries only delegate to ProductsRepository.
 */
package com.garlaro.empikfoto.ui.edit_photo;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.Filters;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.repository.BitmapManipulationRepository;
import com.garlaro.empikfoto.domain.repository.LocalFilesRepository;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditPhotoPresenter extends BasePresenter<EditPhotoView> {

    @Inject
    LocalFilesRepository mLocalFilesRepository;
    @Inject
    ProductsRepository mProductsRepository;
    @Inject
    BitmapManipulationRepository mBitmapManipulationRepository;

    /**
     * Each start call is matched to the restartable registered under the same id in onCreate, so
     * these ids must stay distinct.
     */
    private static final int ROTATE_RESTARTABLE_ID = 1;
    private static final int SAVE_RESTARTABLE_ID = 2;
    private static final int TRANSFORM_RESTARTABLE_ID = 3;
    /**
     * Inputs read by the restartable factories; each is set just before start, so a factory sees
     * the values from the latest starter call.
     */
    private Bitmap mBitmap;
    private int mDegrees;
    private int mX;
    private int mY;
    private int mWidth;
    private int mHeight;
    private Filters mFilter;
    private int mRotation;
    private boolean mFlipHorizontal;
    private boolean mFlipVertical;
    /**
     * Selects the view callback for the transform result: true after restoreBitmapState, false
     * after transformBitmap.
     */
    private boolean mRestoreState;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // restartableFirst delivers only the first emitted item to the view; the work runs on the
        // computation scheduler and the result is observed on the main thread.
        restartableFirst(
                ROTATE_RESTARTABLE_ID,
                () -> mBitmapManipulationRepository
                        .rotateBitmap(mBitmap, mDegrees)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread()),
                EditPhotoView::onBitmapRotated
        );

        restartableFirst(
                SAVE_RESTARTABLE_ID,
                () -> mBitmapManipulationRepository
                        .resizeAndSaveBitmap(mBitmap, mX, mY, mWidth, mHeight)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread()),
                EditPhotoView::onBitmapSaved
        );

        restartableFirst(
                TRANSFORM_RESTARTABLE_ID,
                () -> mBitmapManipulationRepository
                        .transformBitmap(mBitmap, mFilter, mRotation, mFlipHorizontal, mFlipVertical)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread()),
                (editPhotoView, bitmap) -> {
                    // A null bitmap is dropped, so neither callback fires and the view gets no
                    // signal for that run.
                    if (bitmap == null) {
                        return;
                    }
                    if (mRestoreState) {
                        editPhotoView.onBitmapRestored(bitmap);
                    } else {
                        editPhotoView.onBitmapTransformed(bitmap);
                    }
                }
        );
    }

    boolean isItemPrintHorizontal(Product product) {
        return mProductsRepository.isItemPrintHorizontal(product);
    }

    boolean isVariableProductSize(Product product) {
        // True when the repository reports the product as either a calendar or a book.
        return mProductsRepository.isItemCalendar(product) || mProductsRepository.isItemBook(product);
    }

    public void startBitmapRotation(Bitmap bitmap, int degrees) {
        mBitmap = bitmap;
        mDegrees = degrees;
        // Fields are assigned before start because the factory reads them once start runs it.
        start(EditPhotoPresenter.ROTATE_RESTARTABLE_ID);
    }

    public void resizeAndSaveBitmap(Bitmap bitmap, int x, int y, int width, int height) {
        mBitmap = bitmap;
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        // The crop rectangle is passed on unchanged; the saved file's path reaches the view
        // through onBitmapSaved.
        start(EditPhotoPresenter.SAVE_RESTARTABLE_ID);
    }

    public void transformBitmap(Bitmap bitmap,
                                Filters filter,
                                int rotation,
                                boolean flipHorizontal,
                                boolean flipVertical) {
        mBitmap = bitmap;
        mFilter = filter;
        mRotation = rotation;
        mFlipHorizontal = flipHorizontal;
        mFlipVertical = flipVertical;
        // The reset is needed because restoreBitmapState sets the flag to true and both methods
        // share one restartable.
        mRestoreState = false;
        start(EditPhotoPresenter.TRANSFORM_RESTARTABLE_ID);
    }

    public void restoreBitmapState(Bitmap bitmap,
                                   Filters filter,
                                   int rotation,
                                   boolean flipHorizontal,
                                   boolean flipVertical) {
        mBitmap = bitmap;
        mFilter = filter;
        mRotation = rotation;
        mFlipHorizontal = flipHorizontal;
        mFlipVertical = flipVertical;
        // Uses the same restartable as transformBitmap; only this flag makes the result go to
        // onBitmapRestored.
        mRestoreState = true;
        start(EditPhotoPresenter.TRANSFORM_RESTARTABLE_ID);
    }
}
