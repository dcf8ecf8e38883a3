/*
 * Loads the payment link into a WebView with JavaScript enabled and checks every navigation the
 * page tries to follow. onPageRequested spots the return from PayPal and hands the query values to
 * PayPalPresenter. The screen then waits for onPayPalExecuteSuccess or onPayPalExecuteError, and
 * both finish it through the Navigator. The WebView state is saved and restored across recreation,
 * so the link is not loaded again.
 */
package com.garlaro.empikfoto.ui.summary.paypal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

/**
 * Shows the PayPal approval page of an order's payment link. When PayPal sends the browser back
 * with paymentId and PayerID, the payment is executed on the app's server and the activity ends
 * with RESULT_OK; a cancel page, a failed execution or leaving the screen ends it with
 * RESULT_CANCELED, which the callers treat as not paid.
 */
@RequiresPresenter(PayPalPresenter.class)
public class PayPalActivity extends BaseActivity<PayPalPresenter> implements PayPalView {

    /**
     * Holds the link to load first; it is read only when there is no saved state.
     */
    private static final String EXTRA_URL = "extraPayPalUrl";

    /**
     * Query parameter names in the return URL; token and userToken are passed on even when absent,
     * as null.
     */
    private static final String PARAM_PAYMENT_ID = "paymentId";
    private static final String PARAM_PAYER_ID = "PayerID";
    private static final String PARAM_TOKEN = "token";
    private static final String PARAM_USER_TOKEN = "userToken";

    @Inject
    Navigator mNavigator;

    @BindView(R.id.pay_pal_web_view)
    WebView mWebView;
    @BindView(R.id.pay_pal_progress)
    ProgressBar mProgress;

    public static Intent create(Context context, String url) {
        Intent intent = new Intent(context, PayPalActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        setUpActionBar();

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebView calls this for navigations but not for loadUrl, so the first link is
                // never checked by onPageRequested.
                return onPageRequested(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar when a page finishes; an intercepted return URL never loads, so
                // the bar stays shown while the payment executes.
                mProgress.setVisibility(View.GONE);
            }
        });
        // A fresh start loads the link; after recreation, restoreState brings back the WebView's
        // page and history from the bundle instead.
        if (savedInstanceState == null) {
            mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        } else {
            mWebView.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Puts the WebView's back and forward list into the bundle for restoreState in onCreate.
        mWebView.saveState(outState);
    }

    /**
     * Returns true when the page is the way back from PayPal and is handled here instead of being
     * loaded.
     */
    boolean onPageRequested(String url) {
        // Example: a URL with paymentId=X and PayerID=Y is handled as the return, whatever token
        // it has; a path like /checkout/Cancel matches the second rule because the path is
        // lowercased; anything else loads normally.
        Uri uri = Uri.parse(url);
        // isHierarchical comes first because getQueryParameter throws on opaque URIs such as
        // mailto: links.
        if (uri.isHierarchical()
                && uri.getQueryParameter(PARAM_PAYMENT_ID) != null
                && uri.getQueryParameter(PARAM_PAYER_ID) != null) {
            // Shown because this URL is not loaded, so onPageFinished will not run for it; the bar
            // stays up until the presenter answers.
            mProgress.setVisibility(View.VISIBLE);
            getPresenter().execute(uri.getQueryParameter(PARAM_PAYMENT_ID), uri.getQueryParameter(PARAM_PAYER_ID),
                    uri.getQueryParameter(PARAM_TOKEN), uri.getQueryParameter(PARAM_USER_TOKEN));
            return true;
        }
        // Checked after the return rule, so a URL carrying both ids whose path contains cancel is
        // still executed.
        if (uri.getPath() != null && uri.getPath().toLowerCase().contains("cancel")) {
            mNavigator.finishActivityWithResult(Activity.RESULT_CANCELED);
            return true;
        }
        // Any other page loads in the WebView, and onPageFinished hides the bar again.
        mProgress.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public void onPayPalExecuteSuccess() {
        mNavigator.finishActivityWithResult(Activity.RESULT_OK);
    }

    @Override
    public void onPayPalExecuteError(Throwable error) {
        // The error itself is dropped; the caller sees only RESULT_CANCELED.
        mNavigator.finishActivityWithResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never steps through the WebView history and always ends the
        // screen unpaid.
        mNavigator.finishActivityWithResult(Activity.RESULT_CANCELED);
    }

    @Override
    protected boolean isDisplayingBackArrow() {
        return true;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.pay_pal_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_pal;
    }

    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    public int getTextViewId() {
        return R.id.firebase;
    }
}
