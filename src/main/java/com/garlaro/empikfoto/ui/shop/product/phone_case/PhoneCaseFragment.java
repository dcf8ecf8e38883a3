/*
 * Runs the phone-case product screen: the user picks a brand and then a model in two dialogs, sees
 * the matching mask image, price and delivery text, and moves on to photo picking or editing.
 * onResume asks the presenter for products and shipping methods. Their success callbacks store the
 * lists and call hideProgress, which fills the screen only once both lists are present. Selection
 * state lives in state-annotated fields so it survives recreation, and currentPhoneCaseProducer,
 * currentProduct and currentProductType together drive the button label, the button action and the
 * dialogs. A product passed to create is matched by id against the loaded list, and its brand and
 * model are then filled in.
 */
package com.garlaro.empikfoto.ui.shop.product.phone_case;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.PhoneCaseProducer;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.shop.product.photogift.pop_overlays.BasePopOverlay;
import com.garlaro.empikfoto.ui.shop.product.photogift.pop_overlays.DeliveryOverlay;
import com.garlaro.empikfoto.ui.shop.product.photogift.pop_overlays.ProductionTimeOverlay;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.BannerView;
import com.garlaro.empikfoto.ui.widget.CustomProductView;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PhoneCasePresenter.class)
public class PhoneCaseFragment extends BaseFragment<PhoneCasePresenter> implements PhoneCaseView,
        BannerView.OnBannerClick {

    @BindView(R.id.brand)
    CustomTextInputLayout brand;
    @BindView(R.id.model)
    CustomTextInputLayout model;
    @BindView(R.id.productionTime)
    TextView productionTime;
    @BindView(R.id.deliveryText)
    TextView deliveryText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bannerView)
    BannerView mBannerView;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(R.id.photo_gift_item_price)
    TextView mItemPrice;
    @BindView(R.id.photo_gift_discount)
    TextView mItemDiscount;
    @BindView(R.id.image)
    CustomProductView image;
    @BindView(R.id.button)
    Button button;

    @Inject
    Navigator navigator;

    /**
     * Null until onProductsSuccess stores the loaded list, and while it is null hideProgress does
     * not fill the screen.
     */
    @State
    ArrayList<Product> products;
    @State
    ArrayList<ShippingMethod> shippingMethods;

    @State
    ArrayList<ProductType> productTypes;
    @State
    Product currentProduct;
    /**
     * Set together with currentProduct when a model is picked or inferred; it supplies the model
     * label and is passed on when navigating to the photos screen.
     */
    @State
    ProductType currentProductType;
    @State
    PhoneCaseProducer currentPhoneCaseProducer;
    /**
     * Holds at most one product per type of the current producer and is rebuilt by each
     * onBrandSet.
     */
    @State
    ArrayList<Product> filteredProducts;
    @State
    ArrayList<PhoneCaseProducer> phoneCaseProducerList;
    /**
     * Passed on when navigating to the collage type screen.
     */
    @State
    Boolean isFromShopPath;

    /**
     * Holds the last overlay shown, so onBackPressed can close it before leaving the screen.
     */
    private BasePopOverlay overlay;

    /**
     * Sets the fields directly rather than through arguments; from then on they persist through
     * the state bundle written by save.
     */
    public static PhoneCaseFragment create(Product product, boolean fromShopPath) {
        PhoneCaseFragment fragment = new PhoneCaseFragment();
        fragment.currentProduct = product;
        fragment.isFromShopPath = fromShopPath;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills navigator, which onButtonClick uses for every navigation.
        getFragmentComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_case, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Drawable tintedDrawable = Utils.getTintedDrawable(getResources().getColor(R.color.brownishGrey), getResources().getDrawable(R.drawable.down_arrow2));

        // Both fields are disabled, so they only show the chosen text, and the actual choice
        // happens through the brandLayout and modelLayout click handlers.
        brand.setEnabled(false);
        model.setEnabled(false);
        brand.setHintColor(getResources().getColor(R.color.gray));
        model.setHintColor(getResources().getColor(R.color.gray));

        brand.addButton(tintedDrawable, null);
        model.addButton(tintedDrawable, null);

        setUpActionBar();
        ((MainActivity) getActivity()).hideNavigationBottomBar();

        // The text is built from the case category's minimum and maximum production times.
        productionTime.setText(ProductionTimeOverlay.getProductionTime(getActivity(), ProductCategory.PHOTO_GIFT_CASE.getMinProductionTime(), ProductCategory.PHOTO_GIFT_CASE.getMaxProductionTime()));
        setButtonText();
    }

    /**
     * Checks in the same order as onButtonClick (brand, then model, then photos), so the label
     * always names what a tap will do; keep the two methods in step.
     */
    private void setButtonText() {
        if (currentPhoneCaseProducer == null) {
            button.setText(getString(R.string.phone_case_choose_brand));
        } else if (currentProduct == null) {
            button.setText(getString(R.string.phone_case_choose_model));
        } else if (getPresenter().hasPhotos()) {
            button.setText(getString(R.string.phone_case_next));
        } else {
            button.setText(getString(R.string.phone_case_choose_photos));
        }
    }

    @OnClick(R.id.button)
    void onButtonClick() {
        if (currentPhoneCaseProducer == null) {
            onBrandLayoutClick();
        } else if (currentProduct == null) {
            onModelLayoutClick();
        } else {
            // The product is saved before navigating. With more than one photo the next screen is
            // the collage type screen, with exactly one it is the photo gift editor, and with none
            // it is the photo picker.
            getPresenter().saveProduct(currentProduct);

            if (getPresenter().hasMoreThanOnePhoto()) {
                navigator.navigateToCollageType(currentProduct, ProductCategory.PHOTO_GIFT_CASE, isFromShopPath);
            } else if (getPresenter().hasPhotos()) {
                navigator.navigateToProductPhotoGift(currentProduct, false, false);
            } else {
                navigator.navigateToPhotos(currentProduct, currentProductType, ProductCategory.PHOTO_GIFT_CASE, false);
            }
        }
    }

    @OnClick(R.id.brandLayout)
    void onBrandLayoutClick(){
        // The list is fetched from the presenter each time the dialog opens and is stored so it is
        // saved with the state.
        phoneCaseProducerList = getPresenter().getPhoneCaseProducerList();
        final PhoneCaseBrandAdapter phoneCaseBrandAdapter = new PhoneCaseBrandAdapter(getActivity(), R.layout.brand_spinner, phoneCaseProducerList);
        new AlertDialog.Builder(getActivity(), R.style.DialogStyle)
                .setAdapter(phoneCaseBrandAdapter, (dialogInterface, which) -> {
                    // Choosing the producer that is already set does nothing and keeps the current
                    // model. Any other producer clears currentProduct, so the button then asks for
                    // a model.
                    if(currentPhoneCaseProducer != null && currentPhoneCaseProducer.equals(phoneCaseBrandAdapter.getItem(which))) {
                        return;
                    }

                    currentPhoneCaseProducer = phoneCaseBrandAdapter.getItem(which);
                    currentProduct = null;
                    setButtonText();
                    onBrandSet();
                })
        .setCancelable(true)
        .create()
        .show();
    }

    /**
     * Sorts the producer's types by upper-cased model name, in place. filteredProducts is then
     * built in that same order, taking the first product per type; a type without a product has
     * no entry, so the model dialog finds the product by type id.
     */
    private void onBrandSet(){
        Collections.sort(currentPhoneCaseProducer.productType(), (productType, productType1) -> productType.modelName().toUpperCase().compareTo(productType1.modelName().toUpperCase()));

        filteredProducts = new ArrayList<>();

        for(ProductType productType : currentPhoneCaseProducer.productType()) {
            // Example: sorted types A then B, with products [p1 of B, p2 of A, p3 of A], give [p2,
            // p1], because the break skips p3 as a second product of type A.
            for (Product product : products) {
                if (product.typeId() == productType.id()) {
                    filteredProducts.add(product);
                    break;
                }
            }
        }

        brand.setText(currentPhoneCaseProducer.name());
        // The model text is cleared because the new brand has no model picked yet.
        model.setText(null);
    }

    @OnClick(R.id.modelLayout)
    void onModelLayoutClick(){
        // Without a brand there is no type list to show.
        if(currentPhoneCaseProducer == null){
            return;
        }

        // The adapter wraps the same list that onBrandSet sorted, so the dialog position which
        // indexes that sorted list directly.
        final PhoneCaseModelAdapter phoneCaseModelAdapter = new PhoneCaseModelAdapter(getActivity(), R.layout.brand_spinner, currentPhoneCaseProducer.productType());
        new AlertDialog.Builder(getActivity(), R.style.DialogStyle)
                .setAdapter(phoneCaseModelAdapter, (dialogInterface, which) -> {
                    if(currentProduct != null && currentProduct.id() == phoneCaseModelAdapter.getItem(which).id()) {
                        return;
                    }

                    // Looks up the product for the picked type in filteredProducts by type id.
                    ProductType pickedType = currentPhoneCaseProducer.productType().get(which);
                    for (Product product : filteredProducts) {
                        if (product.typeId() == pickedType.id()) {
                            currentProduct = product;
                            currentProductType = pickedType;
                            onModelSet();
                            // If no product in filteredProducts has the picked type, the selection
                            // stays as it was.
                            break;
                        }
                    }
                })
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Expects both currentProductType and currentProduct to be set, as they are on every call path
     * here.
     */
    private void onModelSet(){
        model.setText(currentProductType.modelName());
        updateMaskAndPrice(currentProduct);
        setButtonText();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.category_case);
    }

    @OnClick(R.id.productionLayout)
    void onProductionLayoutClick(){
        overlay = new ProductionTimeOverlay(root, ProductCategory.PHOTO_GIFT_CASE).show();
    }

    @OnClick(R.id.deliveryLayout)
    void onDeliveryLayoutClick(){
        // The delivery overlay opens only once a non-empty shipping list has loaded.
        if(shippingMethods != null && !shippingMethods.isEmpty()) {
            overlay = new DeliveryOverlay(root, shippingMethods, getPresenter().isUPS(), getPresenter().isPL()).show();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open overlay. If animateClose returns false, the base class handles
        // the back press.
        return (overlay != null && overlay.animateClose()) || super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        setBanner();

        checkMedallia();

        // progress stays hidden as soon as either the products or the shipping methods are already present
        boolean finishedLoading = true;
        // Each list is requested only when it is missing, so after a restore from saved state no
        // request is made.
        if(products == null) {
            getPresenter().getItemsPrice();
            finishedLoading = false;
        }
        if(shippingMethods == null) {
            getPresenter().getShippings();
        } else {
            finishedLoading = true;
        }

        if(finishedLoading){
            // hideProgress still waits until both lists are present before it fills the screen and
            // hides the bar.
            hideProgress();
        } else{
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void setBanner() {
        // The banner needs a product, and hideProgress calls this again once a product may have
        // been filled in.
        if (currentProduct == null) return;
        mBannerView.setPromo(currentProduct, getPresenter().getCategoryPromo(), ProductCategory.PHOTO_GIFT_CASE.getId(getContext()), this);
    }

    @Override
    public void onProductsSuccess(List<Product> products) {
        this.products = new ArrayList<>(products);

        // Replaces the product given to create with the freshly loaded instance that has the same
        // id, so later reads use the loaded data.
        if (currentProduct != null) {
            for (Product product : this.products) {
                if (product.id() == this.currentProduct.id()) {
                    this.currentProduct = product;
                    break;
                }
            }
        }

        // Types are read from the presenter after the products arrive, because autoFillProduct and
        // fillProductDataIfEmpty both need them.
        this.productTypes = new ArrayList<>(getPresenter().getProductsTypes());

        hideProgress();
    }

    @Override
    public void onProductsError(Throwable e) {
        showErrorView(mToolbar, getString(R.string.common_connection_error));
    }

    @Override
    public void onGetShippingMethodSuccess(ArrayList<ShippingMethod> shippingMethods) {
        this.shippingMethods = shippingMethods;
        hideProgress();
    }

    @Override
    public void onGetShippingMethodError(Throwable e) {
        showErrorView(mToolbar, getString(R.string.common_connection_error));
    }

    private void hideProgress(){
        // Runs from both success callbacks and from onResume, but only gets past this check once
        // both lists are present. It then fills in the product, brand and model before showing the
        // image and price.
        if(products != null && shippingMethods != null){
            autoFillProduct();
            fillProductDataIfEmpty();
            Product productToShow = getProductToShow();
            if (productToShow != null) {
                updateMaskAndPrice(productToShow);
            }
            deliveryText.setText(DeliveryOverlay.getDeliveryText(getActivity(), getPresenter().isPL(), shippingMethods));
            setBanner();
            progressBar.setVisibility(View.GONE);
        }
    }

    private void autoFillProduct(){
        if (currentProduct != null) {
            return;
        }

        // When this finds nothing, currentProduct stays null, and fillProductDataIfEmpty returns
        // at once.
        currentProduct = getPresenter().findCurrentPhone(productTypes, products);
    }

    private void fillProductDataIfEmpty(){
        // Runs only when a product is known but no brand is set, as after create or
        // autoFillProduct; a brand the user has already picked is left alone.
        if(currentProduct == null || currentPhoneCaseProducer != null){
            return;
        }

        // Finds the product's type, then the first producer that lists a type with the same id.
        // The outer break stops at the first matching type.
        for (ProductType productType : productTypes) {
            if (currentProduct.typeId() == productType.id()) {
                currentProductType = productType;
                phoneCaseProducerList = getPresenter().getPhoneCaseProducerList();

                for (PhoneCaseProducer phoneCaseProducer : phoneCaseProducerList) {
                    for (ProductType productTypeP : phoneCaseProducer.productType()) {
                        if (productTypeP.id() == productType.id()) {
                            currentPhoneCaseProducer = phoneCaseProducer;
                            break;
                        }
                    }
                    if (currentPhoneCaseProducer != null) {
                        break;
                    }
                }

                break;
            }
        }

        // Skipped if no matching type or producer was found, since onBrandSet and onModelSet need
        // both.
        if (currentPhoneCaseProducer == null || currentProductType == null) {
            return;
        }
        onBrandSet();
        onModelSet();
    }

    /**
     * Falls back to the first product of the presenter's placeholder type, so an image and price
     * show before a model is picked; returns null when there is no such product.
     */
    private Product getProductToShow(){
        if (currentProduct != null) {
            return currentProduct;
        }

        for (Product product : products) {
            if (product.typeId() == getPresenter().getPlaceholderPhoneCaseId()) {
                return product;
            }
        }

        return null;
    }

    @Override
    public void onPromoCodeClick(String promoCode) {
        getPresenter().setBasketPromoCode(promoCode);
    }

    private void updateMaskAndPrice(Product product) {
        setItemPrice(product.price(), product.discountPrice());

        // Looks up the product's image name as a drawable in the app package; getIdentifier
        // returns 0 when no drawable has that name.
        Integer imageId = getActivity().getResources().getIdentifier(
                product.image(),
                "drawable",
                getActivity().getPackageName());

        image.setMaskImage(imageId);
        // The mask is sized to the product's maximum width and height.
        image.setMaskImageParams(product.maxWidth(), product.maxHeight(), false);
    }

    private void setItemPrice(BigDecimal price, BigDecimal discountPrice) {
        // With a discount price, the regular price is shown struck through in mItemDiscount and
        // the discount price is shown in bold. Without one, the regular price is shown in bold and
        // the discount line is hidden.
        if (discountPrice != null) {
            new SpanHelper(mItemDiscount.getContext(), mItemDiscount)
                    .add(SpanType.TXT_STRIKE_THROUGH, getString(R.string.basket_price, price))
                    .setToTextView();
            mItemDiscount.setVisibility(View.VISIBLE);

            new SpanHelper(mItemPrice.getContext(), mItemPrice)
                    .add(SpanType.TXT_WARM_GRAY, R.string.product_photo_gift_price)
                    .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                    .add(SpanType.TXT_ORANGE_BOLD, R.string.basket_price, discountPrice)
                    .setToTextView();
        } else {
            new SpanHelper(mItemPrice.getContext(), mItemPrice)
                    .add(SpanType.TXT_WARM_GRAY, R.string.product_photo_gift_price)
                    .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                    .add(SpanType.TXT_ORANGE_BOLD, R.string.basket_price, price)
                    .setToTextView();
            mItemDiscount.setVisibility(View.GONE);
        }
    }
}
