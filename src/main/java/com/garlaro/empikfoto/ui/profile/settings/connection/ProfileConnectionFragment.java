/*
 * Screen that lists the user's account connections, where tapping a row connects or disconnects
 * that account. The presenter loads the list, and onConnectedProfilesListSuccess filters it,
 * installs or refreshes the adapter and hides the progress bar. Taps go through
 * mOnItemClickListener to a per-type handler. That handler either asks the presenter to log out or
 * starts a login flow whose result returns through onActivityResult or the AccountAccessListener
 * callbacks, which reload the list. Errors appear in a panel that slides open under a mask and
 * slides shut when the mask is tapped; the shared animating flag blocks taps and new slides while
 * one runs.
 */
package com.garlaro.empikfoto.ui.profile.settings.connection;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.photos.AccountAccessListener;
import com.garlaro.empikfoto.ui.photos.facebook.FacebookAccountProvider;
import com.garlaro.empikfoto.ui.photos.google.GoogleAccountProvider;
import com.garlaro.empikfoto.ui.photos.instagram.InstagramAccountProviderFragment;
import com.garlaro.empikfoto.ui.utils.MobileServicesUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ProfileConnectionPresenter.class)
public class ProfileConnectionFragment extends BaseFragment<ProfileConnectionPresenter> implements AccountAccessListener, ProfileConnectionView {

    /**
     * Identifies the login activity's result in onActivityResult, because the Facebook and Google
     * results arrive at the same method.
     */
    private final int EMPIK_FOTO_REQUEST_CODE = 999;

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Taps are ignored during a panel animation or before the list view is bound; the
            // progress bar disables the list until the request finishes.
            if (!animating && mListView != null) {
                showProgressBar();

                int type = mList.get(position).type();
                boolean isConnected = mList.get(position).isConnected();

                // Item types: 0 Empik, 1 Facebook, 2 Google, 3 Instagram
                switch (type) {
                    case 0:
                        onEmpikClick(isConnected);
                        break;
                    case 1:
                        onFacebookClick(isConnected);
                        break;
                    case 2:
                        onGoogleClick(isConnected);
                        break;
                    case 3:
                        onInstagramClick(isConnected);
                        break;
                }
            }
        }
    };

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.profile_connections_list_view)
    ListView mListView;
    @BindView(R.id.progress_bar)
    View mProgressBar;
    @BindView(R.id.root)
    View errorView;
    @BindView(R.id.message)
    TextView errorMmessage;
    @BindView(R.id.mask)
    View mask;

    private ProfileConnectionAdapter mAdapter;

    @Inject
    Navigator mNavigator;
    @Inject
    FacebookAccountProvider mFacebookAccountProvider;
    @Inject
    GoogleAccountProvider mGoogleAccountProvider;

    @State
    ArrayList<ProfileConnectionItem> mList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before the Facebook provider is used two lines below.
        getFragmentComponent().inject(this);
        setAccountAccessListener(this);
        mFacebookAccountProvider.onCreate();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_connections, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The Google client is created here, connected in onStart and disconnected in onStop.
        getPresenter().createGoogleApiClient(Auth.GOOGLE_SIGN_IN_API);

        setUpActionBar();

        // A fresh start, or a restore with no saved list, loads from the presenter; otherwise the
        // restored list is shown again without a request.
        if (savedInstanceState == null || mList == null) {
            getPresenter().getProfileConnectionsList();
        } else {
            onConnectedProfilesListSuccess(mList);
        }

        // Starts the error panel collapsed at 1 pixel, which is the height the expand animation
        // grows from.
        setHeight(errorView, 1);
    }

    private void setAccountAccessListener(AccountAccessListener listener) {
        mAccountAccessListener = listener;
    }

    private AccountAccessListener mAccountAccessListener;

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().disconnectFromGoogleApi();
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().connectToGoogleApiClient();
    }

    @Override
    public void onResume() {
        super.onResume();
        setAnalyticsScreenName("UserSocialAccounts");
    }

    private void onEmpikClick(boolean isConnected) {
        // The flag is the requested new state, so tapping a connected row logs a disconnect event.
        logEvent(!isConnected, "empikfoto");
        if (isConnected) {
            // Logging out of this account also clears the user id in both analytics clients.
            setAnalyticsUserProperty("user_logged", "false");
            getPresenter().logOutFromEmpik();
            BaseActivity activity = (BaseActivity) getActivity();
            activity.getFirebaseAnalytics().setUserId(null);
            activity.getHiAnalytics().setUserId(null);
        } else {
            // The result arrives in onActivityResult with this request code.
            mNavigator.startLoginActivityForResult(this, EMPIK_FOTO_REQUEST_CODE);
        }
    }

    private void onInstagramClick(boolean isConnected) {
        logEvent(!isConnected, "instagram");
        if (isConnected) {
            getPresenter().logOutFromInstagram();
        } else {
            InstagramAccountProviderFragment fragment = new InstagramAccountProviderFragment();
            // Targeting this fragment lets the dialog report back to it; being non-cancelable, it
            // is not dismissed by back press or an outside touch.
            fragment.setTargetFragment(this, 0);
            fragment.setCancelable(false);
            mNavigator.showDialogFragment(getFragmentManager(), "instagram_login_dialog", fragment);
        }
    }

    private void onFacebookClick(boolean isConnected) {
        logEvent(!isConnected, "facebook");
        if (isConnected) {
            getPresenter().logOutFromFacebook();
        } else {
            // The outcome comes back through onAccountAccessGranted or onAccountAccessError.
            mFacebookAccountProvider.requestAccess(mAccountAccessListener);
        }
    }

    private void onGoogleClick(boolean isConnected) {
        logEvent(!isConnected, "google");
        if (isConnected) {
            // The basket is cleaned before the Google logout is requested.
            getPresenter().clearBasketIfHasGooglePhotos();
            getPresenter().logOutFromGoogle();
            ((MainActivity) getActivity()).setBadgeCount();
        } else {
            mGoogleAccountProvider.requestAccountAccess(mAccountAccessListener);
        }
    }

    private void logEvent(boolean connected, String account) {
        Bundle bundle = new Bundle();
        bundle.putString("account_type", account);
        // true logs connect_social_account and false logs disconnect_social_account, each with the
        // account type in the bundle.
        String event = (connected) ? "connect_social_account" : "disconnect_social_account";
        logAnalyticsEvent(event, bundle);
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.profile_settings_connection);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is passed to both providers; only the login request code is
        // handled below.
        mFacebookAccountProvider.onActivityResult(requestCode, resultCode, data);
        mGoogleAccountProvider.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EMPIK_FOTO_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                updateList();
            }
            // The progress bar is hidden even when login was cancelled, but the list is reloaded
            // only on RESULT_OK.
            hideProgressBar();
        }
    }

    @Override
    public void updateList() {
        // The progress bar, which also disables the list, stays up until the presenter answers
        // with the success or error callback.
        showProgressBar();
        getPresenter().getProfileConnectionsList();
    }

    @Override
    public void socialDisconnected(int type) {
        // Picks the account name for the message by type code; an unknown code shows no message,
        // but the list is still reloaded.
        switch (type) {
            case 0:
                showError(getString(R.string.profile_connection_account_disconnected, getString(R.string.profile_empik_title)));
                break;
            case 1:
                showError(getString(R.string.profile_connection_account_disconnected, getString(R.string.profile_facebook_title)));
                break;
            case 2:
                showError(getString(R.string.profile_connection_account_disconnected, getString(R.string.profile_google_title)));
                break;
            case 3:
                showError(getString(R.string.profile_connection_account_disconnected, getString(R.string.profile_instagram_title)));
                break;
        }
        updateList();
    }

    @Override
    public void onAccountAccessGranted(String accountId, String accountType) {
        // Only the Facebook and Instagram flows re-apply the activity language, and only on
        // Android N or later.
        if (accountType.equals("facebook") || accountType.equals("instagram")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ((BaseActivity) getActivity()).setLanguage();
            }
        }
        updateList();
    }

    @Override
    public void onAccountAccessError(Throwable e) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((BaseActivity) getActivity()).setLanguage();
        }
        showError(getString(R.string.profile_connection_error));
        updateList();
    }

    @Override
    public void onLogoutSuccess() {
        // Reported as type 0, so the message names the Empik account.
        socialDisconnected(0);
    }

    @Override
    public void onLogoutError() {
        updateList();
    }

    @Override
    public void showProgressBar() {
        mListView.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mListView.setEnabled(true);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onConnectedProfilesListError(Throwable e) {
        // Shows an empty list so the adapter is reset and the progress bar hidden, then opens the
        // error panel.
        onConnectedProfilesListSuccess(new ArrayList<ProfileConnectionItem>());
        showError(getString(R.string.common_connection_error));
    }

    @Override
    public void onConnectedProfilesListSuccess(ArrayList<ProfileConnectionItem> list) {
        mList = list;
        // Google connection is only offered on devices with Google mobile services
        if (MobileServicesUtil.getCurrentMobileServices(requireContext()) != MobileServicesUtil.MobileServices.GOOGLE) {
            // Removes only the first item of type 2, and the loop stops right after so the indexes
            // stay valid; the list passed in is changed in place.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).type() == 2) {
                    mList.remove(i);
                    break;
                }
            }
        }

        // Makes a new adapter when none exists or when the ListView lacks this adapter, as after
        // the view is recreated; otherwise the existing adapter gets the new list.
        if (mAdapter == null || mListView.getAdapter() != mAdapter) {
            mAdapter = new ProfileConnectionAdapter(mList);
            mListView.setOnItemClickListener(mOnItemClickListener);
            mListView.setItemsCanFocus(true);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.updateList(mList);
        }
        hideProgressBar();
    }

    private void showError(String str) {
        errorMmessage.setText(str);
        // The mask is shown and focused so that a tap lands on it and closes the panel.
        mask.setVisibility(View.VISIBLE);
        mask.requestFocus();

        animateView(errorView, false);
    }

    @OnClick(R.id.mask)
    void onMaskClick() {
        mask.setVisibility(View.GONE);
        animateView(errorView, true);
        mListView.requestFocus();
    }

    private boolean animating = false;

    private void animateView(View view, boolean collapse) {
        // Calls made during a running animation are dropped: the message text and mask still
        // change, but the panel keeps its height.
        if (animating) {
            return;
        }
        animating = true;

        if (collapse) {
            // Collapse animates from the current height down to 1 pixel, not 0, matching the
            // starting height used in onViewCreated.
            ValueAnimator anim = ValueAnimator.ofInt(view.getHeight(), 1);
            anim.addUpdateListener(valueAnimator -> {
                int val = (Integer) valueAnimator.getAnimatedValue();
                setHeight(view, val);
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // animating is cleared only when the animation ends, so taps stay blocked for
                    // the whole slide.
                    animating = false;
                }
            });
            anim.start();
        } else {
            // To find the expanded height, the panel is set to wrap its content and measured with
            // no size limit, then animated from 1 up to that measured height.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(layoutParams);

            final int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(specWidth, View.MeasureSpec.UNSPECIFIED);
            ValueAnimator valueAnimator = ValueAnimator.ofInt(1, view.getMeasuredHeight());
            valueAnimator.addUpdateListener(anim -> {
                int value = (Integer) anim.getAnimatedValue();
                setHeight(view, value);
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animating = false;
                }
            });
            valueAnimator.start();
        }
    }

    private void setHeight(View view, int height) {
        // Setting the params back on the view makes it lay out again at the new height.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
