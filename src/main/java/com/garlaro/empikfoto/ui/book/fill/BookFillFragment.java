/*
 * create is the entry point: it sets mProduct and mProductType, which @State keeps across
 * recreation, and onCreate injects mNavigator before the view exists. Once the view is created,
 * the cover preview is drawn in a CustomProductView from the product's book definition and the
 * first photo handed out by the presenter. Both buttons open the same edit screen with the same
 * product and type and differ only in the boolean passed to the navigator: true for automatic,
 * false for manual.
 */
package com.garlaro.empikfoto.ui.book.fill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BookDefinition;
import com.garlaro.empikfoto.domain.model.PageSizes;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.CustomProductView;

import java.util.LinkedHashSet;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

/**
 * Shows the book cover with the first picked photo and lets the user fill the pages automatically
 * or by hand; both lead to the book edit screen.
 */
@RequiresPresenter(BookFillPresenter.class)
public class BookFillFragment extends BaseFragment<BookFillPresenter> {

    /**
     * Assigned by BookFillFragment_ViewBinding after inflation and nulled again by its unbind.
     */
    @BindView(R.id.fill_automatic)          Button mFillAutomatic;
    @BindView(R.id.fill_manually)           Button mFillManually;
    @BindView(R.id.book_cover)              CustomProductView mImage;

    @State protected Product mProduct;
    @State protected ProductType mProductType;

    @Inject protected Navigator mNavigator;

    /**
     * The product must not be null, since setUpCoverImage reads its book definition without
     * checking.
     */
    public static BookFillFragment create(Product product, ProductType productType) {
        BookFillFragment fragment = new BookFillFragment();
        fragment.mProduct = product;
        fragment.mProductType = productType;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run in onCreate, before any click can reach onClick, which uses mNavigator.
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_fill, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpActionBar();
        setUpCover();
    }

    @Override
    public void onDestroyView() {
        // Stops any pending photo load into the cover view before the view is destroyed.
        mImage.clearPhotoLoad();
        super.onDestroyView();
    }

    // The cover is scaled to the view's width, so it waits until the view has been laid out.
    private void setUpCover() {
        // A width of 0 means the view has not been laid out yet, so the check is retried from a
        // posted runnable until the width is known.
        if (mImage.getWidth() == 0) {
            mImage.post(() -> {
                // The view may have been unbound by the time the posted runnable runs, and then
                // nothing is drawn.
                if (mImage != null) {
                    setUpCover();
                }
            });
        } else {
            setUpCoverImage();
        }
    }

    private void setUpCoverImage() {
        BookDefinition bookDefinition = mProduct.bookDefinition();
        PageSizes pageSizes = bookDefinition.coverDimens();

        mImage.setTransparentBgOnLoadEnd(true);
        mImage.setMaskImage(Utils.getImageResourceFromName(getActivity(), bookDefinition.cover()));
        // Given both the view width and the page's maximum width, so the cover artwork is fitted
        // to the view.
        mImage.setScale(mImage.getWidth(), pageSizes.maxWidth());
        mImage.setMaskImageParams(pageSizes.maxWidth(), pageSizes.maxHeight(), false);

        // The set keeps pick order, so iterator().next() below yields the first photo picked.
        LinkedHashSet<Photo> photos = getPresenter().getUserStorage();
        // With no photos picked only the cover mask is shown.
        if (photos.isEmpty()) {
            return;
        }
        // The first picked photo goes on the cover, as the automatic fill puts it there.
        Photo photo = photos.iterator().next();
        mImage.setPhotoImageParams(pageSizes.minWidth(), pageSizes.minHeight(),
                pageSizes.marginLeft(), pageSizes.marginTop(), false);
        // An edited version is used whenever one exists; otherwise the original photo is placed
        // with the page's print sizes.
        if (photo.editedUrl() != null) {
            mImage.setEditedPhoto(photo.editedUrl());
        } else {
            mImage.setPhotoImageNormal(photo, pageSizes.printX(), pageSizes.printY(), true);
        }
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.book_title);
    }

    @OnClick({R.id.fill_manually, R.id.fill_automatic})
    public void onClick(View view) {
        // An id that is not one of the two buttons does nothing.
        switch (view.getId()) {
            case R.id.fill_automatic:
                mNavigator.navigateToEditBookFragment(mProduct, true, mProductType);
                break;
            case R.id.fill_manually:
                mNavigator.navigateToEditBookFragment(mProduct, false, mProductType);
                break;
        }
    }
}
