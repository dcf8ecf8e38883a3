/*
 * Profile screen showing a menu list whose taps become navigation, login or logout. When the view
 * is created, it asks the presenter for the items, wires them into the adapter and reads the login
 * state. It then adds a header with the user's email when logged in, and a footer with the
 * version. Login results and logout callbacks rebuild the list and add or remove the header. The
 * Google API client is connected in onStart and disconnected in onStop.
 */
package com.garlaro.empikfoto.ui.profile.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.auth.api.Auth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;

import java.util.ArrayList;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ProfileMainPresenter.class)
public class ProfileMainFragment extends BaseFragment<ProfileMainPresenter> implements ProfileMainView {

    @Inject Navigator mNavigator;

    @BindView(R.id.profile_list_view)
    ListView mListView;

    /**
     * Saved across recreation, but onViewCreated overwrites it from the session before anything
     * reads it.
     */
    @State
    boolean mIsLoggedIn;

    /**
     * The two codes differ so that onActivityResult can tell a plain login from a login started to
     * reach orders.
     */
    private final int LOGIN_REQUEST_CODE = 1000;
    private final int ORDERS_REQUEST_CODE = 1001;

    /**
     * The tapped view is ignored; only the action code matters.
     */
    private ProfileAdapter.OnProfileItemClick mOnClickListener = (view, action) -> handleOnClick(action);
    private ProfileAdapter mAdapter;
    private View mHeaderView;

    ArrayList<ProfileItem> mProfiles;
    /**
     * Counts version taps, is reset in onResume and after each copy.
     */
    private int mCounter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profil, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The client is created here before onStart connects it.
        getPresenter().createGoogleApiClient(Auth.GOOGLE_SIGN_IN_API);
        mProfiles = getPresenter().getProfileItemList();
        mAdapter = new ProfileAdapter(mProfiles);
        mAdapter.setOnNextClickListener(mOnClickListener);
        mListView.setAdapter(mAdapter);
        // The login state must be read before the header check below.
        updateLoginStatus();
        if (mIsLoggedIn) {
            addHeaderViewToList();
        }
        // Runs on every view creation, and the guard inside avoids a second footer on the same
        // list.
        addFooterView();
        setUpActionBar();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.profile_title);
    }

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

    private void updateProfileList() {
        mProfiles = getPresenter().getProfileItemList();
        mAdapter.updateProfileList(mProfiles);
    }

    private void updateLoginStatus() {
        mIsLoggedIn = getPresenter().getUserSession().isLoggedIn();
    }

    /**
     * Keeps the inflated header in mHeaderView so logout can later remove this exact view. The
     * text is the logged-in label followed by the email in bold.
     */
    private View getHeaderView(ListView parent, String email) {

        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_profile_header, parent, false);
        final TextView loggedInAs = (TextView) mHeaderView.findViewById(R.id.profile_logged_in_as);

        new SpanHelper(loggedInAs.getContext(), loggedInAs)
                .add(SpanType.TXT_BROWNISH_GRAY, R.string.profile_logged_in_as)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD,
                        email)
                .setToTextView();

        return mHeaderView;
    }

    @Override
    public void onDestroyView() {
        // Drops the header reference so the destroyed view hierarchy is not held past the view's
        // life.
        mHeaderView = null;
        super.onDestroyView();
    }

    private void handleOnClick(Integer action) {
        switch (action) {
            case ProfileMainPresenter.LOGIN:
                mNavigator.startLoginActivityForResult(this, LOGIN_REQUEST_CODE);
                break;
            case ProfileMainPresenter.ORDERS:
                // Logged-out users are sent to login first, and onActivityResult opens orders if
                // that login succeeds.
                if (mIsLoggedIn) {
                    mNavigator.navigateToProfileOrdersFragment();
                } else {
                    mNavigator.startLoginActivityForResult(this, ORDERS_REQUEST_CODE);
                }
                break;
            case ProfileMainPresenter.SETTINGS:
                mNavigator.navigateToProfileSettingsFragment();
                break;
            case ProfileMainPresenter.FAQ:
                startStaticPageFragment("faq");
                break;
            case ProfileMainPresenter.REGULATIONS:
                startStaticPageFragment("regulamin");
                break;
            case ProfileMainPresenter.PRIVACY_POLICY:
                startStaticPageFragment("polityka_prywatnosci");
                break;
            case ProfileMainPresenter.ABOUT_EMPIK_FOTO:
                startStaticPageFragment("o_empikfoto");
                break;
            case ProfileMainPresenter.CONTACT:
                startStaticPageFragment("kontakt_dok");
                break;
            // Clears the user identity in analytics and asks the presenter to log out; the result
            // arrives through onLogoutSuccess or onLogoutError. The cast requires the host
            // activity to be a BaseActivity.
            case ProfileMainPresenter.LOG_OUT:
                setAnalyticsUserProperty("user_logged", "false");
                getPresenter().logOutFromEmpik();
                ((BaseActivity) getActivity()).getFirebaseAnalytics().setUserId(null);
                ((BaseActivity) getActivity()).getHiAnalytics().setUserId(null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case LOGIN_REQUEST_CODE:
                // After a successful login the list is rebuilt, which removes the login row and
                // adds the logout row. The flag is refreshed and the email header is then added.
                if (resultCode == Activity.RESULT_OK) {
                    updateProfileList();
                    updateLoginStatus();
                    addHeaderViewToList();
                }
                break;
            case ORDERS_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    mNavigator.navigateToProfileOrdersFragment();
                }
                break;
        }
    }

    /**
     * Success and error are handled alike: the login state and list are re-read from the session,
     * and the header is removed.
     */
    @Override
    public void onLogoutSuccess() {
        updateLoginStatus();
        updateProfileList();
        mListView.removeHeaderView(mHeaderView);
    }

    @Override
    public void onLogoutError() {
        updateLoginStatus();
        updateProfileList();
        mListView.removeHeaderView(mHeaderView);
    }

    private void startStaticPageFragment(String pageName) {
        mNavigator.navigateToStaticPageFragment(pageName);
    }

    private void addHeaderViewToList() {
        // An existing header means one is already shown, so a repeated login result never stacks
        // two headers.
        if (mListView.getHeaderViewsCount() != 0) {
            return;
        }
        mListView.addHeaderView(getHeaderView(mListView, getPresenter().getUserSession().getEmail()));
    }

    private void addFooterView() {
        if (mListView.getFooterViewsCount() != 0) {
            return;
        }
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_profile_footer, mListView, false);
        TextView versionTextView = (TextView) footerView.findViewById(R.id.version);
        versionTextView.setText(getPresenter().getVersionString());
        versionTextView.setOnClickListener(view -> onVersionClick());
        mListView.addFooterView(footerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        setAnalyticsScreenName("UserProfile");
        checkMedallia();
        // Resets the tap count so that version taps must all happen within one visible session.
        mCounter = 0;
    }

    // Every fifth tap on the version copies the FCM token to the clipboard and shows it
    private void onVersionClick() {
        // For example, with the count at 0 the first four taps raise it to 4. The fifth tap finds
        // 4, skips this branch, copies the token and resets the count.
        if (mCounter < 4) {
            mCounter++;
            return;
        }
        String firebaseToken = getFirebaseToken();
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(firebaseToken, firebaseToken);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), firebaseToken, Toast.LENGTH_LONG).show();
        mCounter = 0;
    }

    private String getFirebaseToken() {
        // Falls back to a fixed message when either the instance or its token is null, so the
        // clipboard and toast always get text.
        return FirebaseInstanceId.getInstance() != null && FirebaseInstanceId.getInstance().getToken() != null ? FirebaseInstanceId.getInstance().getToken() : "FCM token is null";
    }
}
