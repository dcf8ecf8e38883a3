/*
 * Shows a non-cancelable dialog with a WebView that opens the Instagram authorization page and
 * checks each navigation for the redirection URL. onCreate builds the Dagger component, injects
 * the fields and takes the target fragment as the result listener. onCreateDialog inflates and
 * binds the layout, configures the WebView and starts loading. The WebViewClient saves the token
 * to user settings, reports success or error to the listener, detaches itself and dismisses. The
 * back key reports an error and dismisses, and onDestroyView releases the bindings.
 */
package com.garlaro.empikfoto.ui.photos.instagram;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.config.DaggerFragmentComponent;
import com.garlaro.empikfoto.config.FragmentComponent;
import com.garlaro.empikfoto.config.FragmentModule;
import com.garlaro.empikfoto.data.repository.instagram.InstagramRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.photos.AccountAccessListener;
import com.garlaro.empikfoto.ui.utils.Utils;

import javax.inject.Inject;

public class InstagramAccountProviderFragment extends DialogFragment {

    public static final String INSTAGRAM = "instagram";
    public static final String INSTAGRAM_LOGIN_DIALOG = "instagram_login_dialog";
    /**
     * The "=" is part of the constant, so adding its length to the found index lands on the first
     * character of the token value.
     */
    public static final String ACCESS_TOKEN_QUERY_PARAM = "access_token=";
    @Inject
    InstagramRepository mInstagramPhotosRepository;
    @Inject
    UserSettings mUserSettings;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    private FragmentComponent mFragmentComponent;
    private AccountAccessListener mInstagramLoginListener;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a BaseActivity, because the cast throws ClassCastException for
        // any other activity; the component has to exist before inject can fill the @Inject
        // fields.
        mFragmentComponent = DaggerFragmentComponent.builder()
                .activityComponent(((BaseActivity) getActivity()).getActivityComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        mFragmentComponent.inject(this);
        // The listener is set only when the target implements AccountAccessListener; otherwise it
        // stays null and every callback below is skipped by its null check.
        if (getTargetFragment() != null && getTargetFragment() instanceof AccountAccessListener)
            mInstagramLoginListener = (AccountAccessListener) getTargetFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_instagram_login, null);
        // Binding must happen here, before the lines below dereference mWebView and mProgressBar.
        mUnbinder = ButterKnife.bind(this, view);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        // Touches outside do not close the dialog; the back key is handled by mOnKeyListener, so
        // each way out reports to the listener.
        builder.setCancelable(false);
        builder.setOnKeyListener(mOnKeyListener);

        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(mWebViewClient);

        // The web view stays hidden behind the progress bar until onPageFinished swaps them.
        mWebView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);

        // The auth URL resource is a format string that takes the client id and the redirection
        // URL as its two arguments.
        mWebView.loadUrl(getString(R.string.INSTAGRAM_AUTH_API_URL, getString(R.string.INSTAGRAM_CLIENT_ID),
                getString(R.string.INSTAGRAM_REDIRECTION_URL)));

        return builder.create();
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // isAdded guards getString, which needs an attached context. Example: for
            // "<redirect>#access_token=abc", the index points at "access_token=" and the substring
            // yields "abc"; everything after the parameter name is kept, so "access_token=abc&x=1"
            // yields "abc&x=1".
            if (isAdded() && url != null && url.startsWith(getString(R.string.INSTAGRAM_REDIRECTION_URL))) {
                int tokenQueryParamIndex = url.indexOf(ACCESS_TOKEN_QUERY_PARAM);
                // indexOf returns -1 when the parameter is absent, which takes the error branch
                // with a null throwable.
                if (tokenQueryParamIndex > 0) {
                    String accessToken = url.substring(tokenQueryParamIndex + ACCESS_TOKEN_QUERY_PARAM.length());
                    mUserSettings.setInstagramAccount(accessToken);
                    if (mInstagramLoginListener != null)
                        mInstagramLoginListener.onAccountAccessGranted(accessToken, INSTAGRAM);
                } else {
                    if (mInstagramLoginListener != null)
                        mInstagramLoginListener.onAccountAccessError(null);
                }
                Utils.hideKeyboard(mWebView);
                // The client is detached before dismissing so that later redirects in the same
                // WebView cannot report to the listener a second time.
                view.setWebViewClient(null);
                dismiss();
                // Returning true stops the WebView from loading the redirection URL itself.
                return true;
            }
            // Every other URL, such as the login form pages, loads normally.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // mProgressBar is null after unbind in onDestroyView, so a page that finishes after
            // the dialog is gone changes nothing.
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
        }
    };

    private DialogInterface.OnKeyListener mOnKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
            // Any back key event reports an error with a null throwable and dismisses; other keys
            // return false so the dialog handles them as usual.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mInstagramLoginListener != null)
                    mInstagramLoginListener.onAccountAccessError(null);
                Utils.hideKeyboard(mWebView);
                dismiss();
                return true;
            }
            return false;
        }
    };

    @Override
    public void onDestroyView() {
        // The keyboard is hidden while mWebView is still bound; unbind afterwards sets both bound
        // fields to null.
        Utils.hideKeyboard(mWebView);
        super.onDestroyView();
        if (mUnbinder != null)
            mUnbinder.unbind();
    }
}
