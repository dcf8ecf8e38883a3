/*
 * Runs the app's main screen: a bottom bar of four tabs that passes each tap to the injected
 * Navigator, a basket badge fed by the presenter, and an update prompt. onCreate injects
 * dependencies, prunes the basket and sets the badge. On a fresh start it also opens the shop,
 * clears temp files and follows any launch-intent extras; on recreation it only hides the bar
 * again if it was hidden. The selected tab and the bar visibility live in two @State fields that
 * are saved across recreation, and setSelection keeps the checked button in step with
 * mSelectedTab. onResume starts the presenter's version check, whose result returns through
 * onCheckUpdateSuccess.
 */
package com.garlaro.empikfoto.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.widget.BannerView;

import java.util.List;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MainActivityPresenter.class)
public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainView, BannerView.OnBannerClick {

    @Inject
    Navigator mNavigator;

    /**
     * Every button's tag must parse as an integer from SHOP to CARD, since setSelection and
     * onNavButtonClick read tab numbers from tags with Integer.parseInt.
     */
    @BindViews({R.id.shop, R.id.photos, R.id.profile, R.id.card})
    List<AppCompatCheckedTextView> mNavButtons;
    @BindView(R.id.badge_count_label)
    TextView mCountLabel;
    @BindView(R.id.badge_count_container)
    View mBadgeCountContainer;
    @BindView(R.id.navigation_bottom_bar)
    LinearLayout mNavigationBottomBar;
    @BindView(R.id.separator)
    View mSeparator;

    /**
     * Current tab number, SHOP by default; saved and restored along with mBottomVisible as
     * instance state.
     */
    @State
    protected int mSelectedTab = 1;
    @State
    protected boolean mBottomVisible = true;

    /**
     * Tab numbers; they must match the tags of the four nav buttons.
     */
    public static final int SHOP = 1;
    public static final int PHOTOS = 2;
    public static final int PROFILE = 3;
    public static final int CARD = 4;
    /**
     * Value of the "screen" launch extra that opens the basket tab.
     */
    public static final String CART = "Cart";

    static {
        // Runs once when the class is initialised, before any instance exists; if the native
        // library cannot be loaded, the call throws UnsatisfiedLinkError.
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection fills mNavigator, which showHomeTab and handleNotification below depend on.
        getActivityComponent().inject(this);

        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false);

        // Old items are removed before the badge is counted, so the badge shows the pruned basket
        // size.
        refreshBasket();
        setBadgeCount();

        // Only a fresh start opens the home tab, clears temp files and acts on intent extras; on
        // recreation the shown content stays as it is.
        if (savedInstanceState == null) {
            showHomeTab();
            clearUnusedFiles();
            handleNotification();
        } else {
            if (!mBottomVisible) {
                hideNavigationBottomBar();
            }
        }

        // Reapplies the checked state for mSelectedTab: SHOP by default, or the tab chosen by
        // handleNotification or restored state. A zero tab leaves the buttons unchanged.
        if (mSelectedTab != 0) setSelection(mSelectedTab);
    }

    // Opens the product or screen requested through the launch intent extras
    private void handleNotification() {
        Intent intent = getIntent();
        // -1 marks a missing extra. A product id takes precedence over any "screen" extra, and
        // that path leaves the tab selection as it was.
        Integer productId = intent.getIntExtra("extraProductId", -1);
        if (productId != -1) {
            mNavigator.navigateToCategoriesProduct(productId);
            return;
        }

        String screen = getIntent().getStringExtra("screen");
        if (screen == null) {
            return;
        }
        if (screen.equals(CART)) {
            mNavigator.showBasketTab();
            setSelection(CARD);
        } else {
            // Stays 0 for an unknown screen name, and then nothing is opened; for example
            // "SelectCalendar" sets the calendar category id, opens that category and checks SHOP.
            int categoryId = 0;
            switch (screen) {
                case "SelectPrintsType":
                   categoryId = ProductCategory.PRINT.getId(this);
                    break;

                case "SelectGadget":
                   categoryId = ProductCategory.PHOTO_GIFT.getId(this);
                    break;

                case "SelectGadgetCup":
                   categoryId = ProductCategory.PHOTO_GIFT_MUG.getId(this);
                    break;

                case "SelectGadgetCanvas":
                   categoryId = ProductCategory.PHOTO_IMAGE.getId(this);
                    break;

                case "SelectGadgetCase":
                   categoryId = ProductCategory.PHOTO_GIFT_CASE.getId(this);
                    break;

                case "SelectGadgetPuzzle":
                   categoryId = ProductCategory.PHOTO_GIFT_PUZZLE.getId(this);
                    break;

                case "SelectGadgetBag":
                   categoryId = ProductCategory.PHOTO_GIFT_BAG.getId(this);
                    break;

                case "SelectGadgetPillow":
                   categoryId = ProductCategory.PHOTO_GIFT_PILLOW.getId(this);
                    break;

                case "SelectGadgetPanel":
                   categoryId = ProductCategory.PHOTO_GIFT_PANEL.getId(this);
                    break;

                case "SelectCalendar":
                   categoryId = ProductCategory.PHOTO_CALENDAR.getId(this);
                    break;

                case "SelectPhotoBook":
                   categoryId = ProductCategory.PHOTO_BOOK.getId(this);
                    break;

                case "SelectGadgetShirt":
                   categoryId = ProductCategory.SHIRT.getId(this);
                    break;

                case "SelectGadgetPhotoBox":
                   categoryId = ProductCategory.PHOTO_BOX.getId(this);
                    break;

                case "SelectGadgetMagnet":
                   categoryId = ProductCategory.MAGNET.getId(this);
                    break;

                case "SelectGadgetLaptopCase":
                   categoryId = ProductCategory.LAPTOP_CASE.getId(this);
                    break;

                case "SelectPosters":
                   categoryId = ProductCategory.PHOTO_POSTER.getId(this);
                    break;

                case "SelectBackpack":
                   categoryId = ProductCategory.BACKPACK.getId(this);
                    break;

                case "SelectNotebook":
                   categoryId = ProductCategory.NOTEBOOK.getId(this);
                    break;

                case "SelectKeyRings":
                   categoryId = ProductCategory.KEY_RING.getId(this);
                    break;
            }

            if (categoryId != 0) {
                mNavigator.navigateToCategories(categoryId);
                setSelection(SHOP);
            }
        }
    }

    @OnClick({R.id.shop, R.id.photos, R.id.profile, R.id.card})
    void onNavButtonClick(CheckedTextView view) {
        // The tab comes from the clicked button's tag; for example, tag "3" gives PROFILE, which
        // logs screen_profile and shows the profile.
        int tab = Integer.parseInt(view.getTag().toString());

        switch (tab) {
            case SHOP:
                showHomeTab();
                break;

            case PHOTOS:
                logAnalyticsEvent("screen_photos", null);
                mNavigator.showPhotoTab();
                break;

            case PROFILE:
                logAnalyticsEvent("screen_profile", null);
                mNavigator.showProfile();
                break;

            case CARD:
                logAnalyticsEvent("screen_cart", null);
                mNavigator.showBasketTab();
                break;
        }

        // Whatever tab was tapped, the buttons are re-checked and the bottom bar is shown again,
        // even if a screen had hidden it.
        setSelection(tab);
        showNavigationBottomBar();
    }

    @Override
    public int getContentResId() {
        return R.id.fragmentContainer;
    }

    /**
     * Checks only the button whose tag equals tab and unchecks the rest, then stores tab so it is
     * saved as state; a tab with no matching tag unchecks every button but is still stored.
     */
    public void setSelection(int tab) {
        for (CheckedTextView nb : mNavButtons) {
            boolean selected = Integer.parseInt(nb.getTag().toString()) == tab;
            nb.setChecked(selected);
        }

        mSelectedTab = tab;
    }

    public int getSelection() {
        return mSelectedTab;
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * Leaves the checked button unchanged; callers that need it call setSelection themselves.
     */
    public void showHomeTab() {
        logAnalyticsEvent("screen_shop", null);
        mNavigator.showHomeTab();
    }

    /**
     * The bar, the separator and mBottomVisible change together, so the saved flag matches what is
     * shown.
     */
    public void showNavigationBottomBar() {
        mNavigationBottomBar.setVisibility(View.VISIBLE);
        mSeparator.setVisibility(View.VISIBLE);
        mBottomVisible = true;
    }

    public void hideNavigationBottomBar() {
        mNavigationBottomBar.setVisibility(View.GONE);
        mSeparator.setVisibility(View.GONE);
        mBottomVisible = false;
    }

    private void refreshBasket() {
        getPresenter().removeOldItemsFromBasketStorage();
    }

    /**
     * An empty basket hides the badge; otherwise the count is shown as text, so 3 items give "3".
     */
    public void setBadgeCount() {
        int size = getPresenter().getBasketSize();

        if (size == 0) {
            mBadgeCountContainer.setVisibility(View.GONE);
        } else {
            mBadgeCountContainer.setVisibility(View.VISIBLE);
            mCountLabel.setText(Integer.toString(size));
        }
    }

    /**
     * The presenter deletes files only when the basket and the user storage are both empty.
     */
    public void clearUnusedFiles() {
        getPresenter().removeTempFiles();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the version check; its result arrives in onCheckUpdateSuccess.
        getPresenter().checkUpdate();
        fixFirebaseInAppMessaging();
    }

    @Override
    public int getTextViewId() {
        return R.id.firebase;
    }

    // Re-notifies the in-app messaging display after a delay so pending messages get shown
    private void fixFirebaseInAppMessaging() {
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false);
        try {
            // The Handler uses the current thread's Looper, the main thread when called from
            // onResume. The catch covers only creating and posting; an exception thrown later
            // inside run() is not caught here.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    FirebaseInAppMessagingDisplay.getInstance().onActivityStarted(MainActivity.this);
                    FirebaseInAppMessagingDisplay.getInstance().onActivityResumed(MainActivity.this);
                }
            }, 2000);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onCheckUpdateSuccess(String message, final String url) {
        // The prompt is shown only when both the message and the url are present.
        if (message != null && url != null) {

            final AlertDialog dialog = new AlertDialog.Builder(this, R.style.DialogStyle)
                    .setMessage(message)
                    .setCancelable(true)
                    .setOnCancelListener(dialog1 -> {
                        // Because the dialog is cancelable, dismissing it by back press or an
                        // outside touch closes the activity; only the update button starts the
                        // update intent.
                        finish();
                    })
                    .setPositiveButton(R.string.common_update, (dialog12, which) -> {
                        dialog12.dismiss();
                        mNavigator.startUpdateIntent(url);
                    }).create();
            dialog.show();

        }
    }

    @Override
    public void onPromoCodeClick(String promoCode) {
        // Receives the code through BannerView.OnBannerClick and stores it on the basket via the
        // presenter.
        getPresenter().setBasketPromoCode(promoCode);
    }

}
