/*
 * Shows a photo-gift product built from a collage and lets the user edit the collage, switch
 * between products of matching print shape, and add the result to the basket or update an existing
 * basket entry. It is created through one of two factories: one for a new item from a product and
 * collage, one for editing a basket item, which turns on update mode. The current collage and
 * basket item are kept in the presenter across instance-state saves, and onResume and
 * changeItemInfo choose the buttons and preview from mCollage and the update flag. Product lists
 * from the presenter are filtered by print aspect ratio before the current product is re-selected
 * by id.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ProductPhotoGiftPresenter.class)
public class FragmentCollagePhotoGift extends BaseFragmentPhotoGift {

    /**
     * Largest difference between two printX/printY ratios that onProductsSuccess still treats as
     * the same print shape.
     */
    public static final double ASPECT_RATIO_THRESHOLD = 0.0005;

    @BindView(R.id.select_photo)
    protected Button mSelectPhoto;

    @BindView(R.id.edit_photo)
    protected TextView mEditPhoto;

    @BindView(R.id.change_image)
    protected TextView mChangeImage;

    /**
     * Null while no collage has been made; many branches switch on this, showing a
     * product-selection button instead of the preview and basket actions.
     */
    protected Collage mCollage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment may have been rebuilt without a factory, so the basket item
        // and collage come back from the presenter; a collage already set through setCollage is
        // kept.
        if (savedInstanceState != null) {
            mBasketItem = getPresenter().restoreBasketItemState();
            if (mCollage == null) {
                mCollage = getPresenter().restoreCollageState();
            }
        } else {
            // A fresh start discards state the presenter still holds from an earlier instance, so
            // a later restore returns only what this instance saved.
            getPresenter().deleteCollageState();
            getPresenter().deleteBasketItemState();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State goes to the presenter rather than into outState; onCreate reads it back when
        // savedInstanceState is non-null.
        getPresenter().saveBasketItemState(mBasketItem);
        getPresenter().saveCollageState(mCollage);
    }

    @Override
    void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    boolean isFromShopPath() {
        return mIsFromShopPath;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).hideNavigationBottomBar();
        // Defaults for a screen with a collage; the branches below override them for update mode
        // and then for a missing collage, in that order.
        mEditImageLayout.setVisibility(View.VISIBLE);
        mSelectPhoto.setVisibility(View.GONE);
        mToBasket.setVisibility(View.VISIBLE);
        // Editing a basket entry shows the quantity controls and a save label and hides the
        // change-image row.
        if (mUpdateItemMode) {
            managePlusMinusItemState();
            mItemQuantityLayout.setVisibility(View.VISIBLE);
            mToBasket2.setVisibility(View.GONE);
            mToBasket.setText(R.string.product_photo_gift_save);
            mChangeImageFrameLayout.setVisibility(View.GONE);
        } else {
            mToBasket2.setVisibility(View.VISIBLE);
            mChangeImage.setText(R.string.product_photo_gift_change_photos);
        }
        // Runs after the update-mode branch, so a missing collage wins: the main button becomes
        // product selection and the edit row and second basket button are hidden.
        if (mCollage == null) {
            mToBasket.setText(R.string.product_photo_gift_select_product);
            mToBasket2.setVisibility(View.GONE);
            mEditImageLayout.setVisibility(View.GONE);
        }
        // The product list may not have arrived yet; until it does, setting the layout type and
        // hiding the progress are left to onProductsSuccess.
        if (mProducts != null) {
            setLayoutType(mCurrentProduct.typeProduct());
            hideProgress();
        }
        changeItemInfo(mCurrentProduct);
        mButtonItemAmount.setText(getNumberInfo());
        mEditPhoto.setText(R.string.product_photo_gift_edit_collage);
        boolean photoAdded = mCollage != null;
        logScreenName(photoAdded);
    }

    /**
     * Copies the list so the removals below leave the caller's list untouched, sorts it, and, when
     * a collage exists, keeps only products whose print shape matches the current product.
     */
    @Override
    public void onProductsSuccess(List<Product> products) {
        mProducts = new ArrayList<>(products);
        sortProducts();
        if (mCollage != null) {
            // keep only products with the same print aspect ratio as the current one
            for (int i = 0; i < mProducts.size(); i++) {
                // Example: a current print of 10 by 15 gives 0.6667; a 20 by 30 product gives the
                // same ratio and stays, while a 15 by 10 product gives 1.5, differs by about 0.83,
                // and is removed.
                float currentProductRatio = (float) mCurrentProduct.printX() / (float) mCurrentProduct.printY();
                //noinspection ConstantConditions
                float listProductRatio = (float) mProducts.get(i).printX() / (float) mProducts.get(i).printY();

                if (Math.abs(currentProductRatio - listProductRatio) > ASPECT_RATIO_THRESHOLD) {
                    // Removing shifts later items down one place, so i is stepped back to check
                    // the item that moved into this index.
                    mProducts.remove(i);
                    i--;
                }
            }
        }
        // Replaces the current product with the list's instance of the same id, so later calls use
        // the freshly loaded data; if no id matches, the old object stays current.
        for (Product product : mProducts) {
            //noinspection ConstantConditions
            if (product.id() == mCurrentProduct.id()) {
                mCurrentProduct = product;
                break;
            }
        }
        setLayoutType(mCurrentProduct.typeProduct());
        hideProgress();
    }

    @Override
    protected long getBasketItemId() {
        return mBasketItemId;
    }


    @Override
    boolean hasPhoto() {
        return mCollage != null;
    }

    /**
     * The base class gets the first chance; otherwise the 3D preview is paused and, outside update
     * mode or when coming from the shop path, the user goes to the shop list. Only an update-mode
     * screen not opened from the shop path falls back to the base handling.
     */
    @Override
    public boolean onBackPressed() {
        if (super.onBackPressed()) {
            return true;
        }
        mProduct3dView.onPause();
        if (mIsFromShopPath) {
            // The shop path also clears the presenter's user storage before leaving.
            getPresenter().clearUserStorage();
            mNavigator.navigateToShopList();
            return true;
        } else if (!mUpdateItemMode) {
            mNavigator.navigateToShopList();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Expects mCollage to be set, since it reads mCollage.file() without a check; changeItemInfo
     * calls it only in that case.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    void setImageWithMask(Product product) {
        boolean showDropText = true;
        // A product with a 3D model on a compatible phone uses the 3D view instead of the masked
        // image and hides the drop text.
        if (product.modelType() != null && getPresenter().isPhoneCompatible()) {
            mItemPhoto.setVisibility(View.GONE);
            mProduct3dView.setVisibility(View.VISIBLE);
            mProduct3dView.init(mCollage.file(), product);
            showDropText = false;
        } else {
            Integer maskRes = Utils.getImageResourceFromName(getActivity(), product.imageMask());
            mItemPhoto.showProgress(null);
            mItemPhoto.setMaskImageWithoutHidingProgress(maskRes);
            mItemPhoto.setMaskImageParams(product.maxWidth(), product.maxHeight(), false);
            // Flat products place the collage inside the mask with the product's size and margins
            // and let showPhotoImageDropText decide on the hint; curved ones use the curved
            // setters and never show it.
            if (!product.imageCurved()) {
                mItemPhoto.setEditedPhoto(mCollage.file());
                mItemPhoto.setPhotoImageParams(product.minWidth(), product.minHeight(),
                        product.marginLeft(), product.marginTop(), false);
                showDropText = showPhotoImageDropText(product);
            } else {
                mItemPhoto.setPhotoImageCurvedEdited(mCollage.file(),
                        product.curvedType(), product);
                mItemPhoto.setPhotoImageCurvedParams(product.minWidth(),
                        product.minHeight(), product.marginLeft(), product.marginTop());
                showDropText = false;
            }
        }
        showProperError(false, showDropText);
    }

    /**
     * Uses the masked collage preview once a collage exists, otherwise the product's main image,
     * then fills in title, description and price.
     */
    @Override
    protected void changeItemInfo(Product product) {
        if (mCollage != null) {
            setImageWithMask(product);
        } else {
            setMainImage(product);
        }
        setTitle(product.name());
        setDescription(product);
        setItemPrice(product.price(), product.discountPrice());
    }

    @OnClick(R.id.select_photo)
    void onSelectPhotosClick() {
        saveProduct(mCurrentProduct);
        mNavigator.navigateToPhotos(mCurrentProduct, mProductType, mProductCategory, false);
    }

    @OnClick(R.id.change_image_layout)
    void onChangeImageClick() {
        logChangePhoto();
        mNavigator.navigateToPhotos(mCurrentProduct, mProductType, mProductCategory, mCollage, mIsFromShopPath);
    }

    /**
     * Handles both basket buttons: update mode saves the edited entry and goes back, a missing
     * collage leads to choosing a collage type first, and otherwise a new basket item is added and
     * the basket tab opened.
     */
    @OnClick({R.id.to_basket, R.id.to_basket2})
    void onToBasketClick(View view) {
        if (mUpdateItemMode) {
            logSaveItem();
            updateBasketItem();
            navigateBack();
            ((MainActivity) getActivity()).setSelection(4);
        } else if(mCollage == null){
            mNavigator.navigateToCollageType(mCurrentProduct, mProductCategory, mIsFromShopPath);
        } else {
            // The view id tells which of the two buttons was used, and this flag is passed to the
            // add-to-cart log.
            boolean isOneButtonVisible = view.getId() == R.id.to_basket2;
            logAddToCard(isOneButtonVisible, 1);
            createBasketItem();
            mNavigator.showBasketTab();
            ((MainActivity) getActivity()).setSelection(4);
        }
    }

    @OnClick(R.id.edit_image_layout)
    void onEditImageClick() {
        logEditPhoto();
        mNavigator.navigateToCollage(mCollage, mCurrentProduct, this, mProductCategory, mIsFromShopPath);
    }

    public void setCollage(Collage collage){
        mCollage = collage;
    }

    /**
     * Rebuilds the entry with the same id and writes it over the stored one at that id's position,
     * so the basket is changed in place rather than gaining a copy.
     */
    private void updateBasketItem() {
        mBasketItem = BasketItem.builder()
                .product(mCurrentProduct)
                .count(mCurrentItemAmount)
                .id(mBasketItemId)
                .collage(mCollage)
                .build();

        getPresenter().getBasketStorage().replaceInBasketStorage(getBasketItemPositionInStorage(mBasketItemId),
                mBasketItem);

    }

    private void createBasketItem() {
        // Quantity comes from mCurrentItemAmount, which the product factory starts at 1.
        long itemId = getPresenter().getBasketStorage().getLastItemId();
        BasketItem basketItem = BasketItem.builder()
                .product(mCurrentProduct)
                .count(mCurrentItemAmount)
                .id(itemId)
                .collage(mCollage)
                .build();
        getPresenter().getBasketStorage().addToBasketStorage(basketItem);
    }

    /**
     * Factory for a new item: starts at quantity 1 outside update mode and leaves mBasketItemId
     * unset, since no basket entry exists yet.
     */
    public static FragmentCollagePhotoGift create(Product product, Collage collage, boolean isFromShopPath) {
        FragmentCollagePhotoGift fragment = new FragmentCollagePhotoGift();
        fragment.mCurrentProduct = product;
        fragment.mUpdateItemMode = false;
        fragment.mCurrentItemAmount = 1;
        fragment.mCollage = collage;
        fragment.mIsFromShopPath = isFromShopPath;
        return fragment;
    }

    /**
     * Factory for editing a basket entry: copies product, collage, id and count from it and turns
     * on update mode; mIsFromShopPath is not set here.
     */
    public static FragmentCollagePhotoGift create(BasketItem basketItem) {
        FragmentCollagePhotoGift fragment = new FragmentCollagePhotoGift();
        fragment.mCurrentProduct = basketItem.product();
        fragment.mCollage = basketItem.collage();
        fragment.mUpdateItemMode = true;
        fragment.mBasketItemId = basketItem.id();
        fragment.mCurrentItemAmount = basketItem.count();
        return fragment;
    }

    @Override
    protected boolean isCollage() {
        return true;
    }

}
