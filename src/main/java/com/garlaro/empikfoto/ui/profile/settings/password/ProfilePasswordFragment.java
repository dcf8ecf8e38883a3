/*
 * Screen for changing the account password: two password fields and a save button feed
 * ProfilePasswordPresenter, which answers through PasswordView. A save click reads both fields and
 * hands them to the presenter. A success logs an analytics event, shows the bottom navigation bar
 * again and goes back. A failure marks the rejected field or shows an error view at the toolbar.
 * While the screen is open, the host MainActivity's bottom bar is hidden when the soft keyboard
 * opens and shown when it closes.
 */
package com.garlaro.empikfoto.ui.profile.settings.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.exceptions.ChangePasswordValidationException;
import com.garlaro.empikfoto.domain.exceptions.WrongCredentialsException;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ProfilePasswordPresenter.class)
public class ProfilePasswordFragment extends BaseFragment<ProfilePasswordPresenter> implements PasswordView{

    @BindView(R.id.profile_password_old_password)
    CustomTextInputLayout mOldPassword;

    @BindView(R.id.profile_password_new_password)
    CustomTextInputLayout mNewPassword;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Inject
    Navigator mNavigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_password, container, false);
        // Fills the @Inject field mNavigator from the fragment component; this runs on every view
        // creation, not once in onCreate.
        getFragmentComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both inputs are switched to password mode each time, because the layout is inflated
        // again on every view creation.
        mOldPassword.setTypePassword();
        mNewPassword.setTypePassword();
        setUpActionBar();
    }

    @Override
    public void onPasswordChangeSuccess() {
        // The bottom bar is shown before leaving because the keyboard listener may have hidden it
        // while the user was typing.
        logAnalyticsEvent("password_change", null);
        showBottomNavigationBar();
        navigateBack();
    }

    @Override
    public boolean onBackPressed() {
        // Leaving by back must not leave the bar hidden either; the base class's result decides
        // whether the press was consumed.
        showBottomNavigationBar();
        return super.onBackPressed();
    }

    @Override
    public void onPasswordChangeFailed(Throwable error) {
        // Only one field gets the error: if both passwords are flagged invalid, the old-password
        // field wins. Errors of any other type fall through both branches and change nothing on
        // screen.
        if (error instanceof ChangePasswordValidationException) {
            ChangePasswordValidationException e = (ChangePasswordValidationException) error;
            if (e.isInvalidOldPassword()) {
                mOldPassword.setErrorVisible(true, getString(R.string.common_error_password));
            } else if (e.isInvalidNewPassword()) {
                mNewPassword.setErrorVisible(true, getString(R.string.common_error_password));
            }
        } else if (error instanceof WrongCredentialsException) {
            showErrorView(mToolbar,R.string.common_error_password);
        }
    }


    @Override
    protected String getScreenTitle() {
        return getString(R.string.profile_settings_password_change);
    }

    @OnClick(R.id.profile_password_save)
    public void onSaveClick(View view) {
        // Values are passed exactly as typed, with no checks here; a rejected value comes back as
        // ChangePasswordValidationException in onPasswordChangeFailed.
        String oldPassword = mOldPassword.getText().toString();
        String newPassword = mNewPassword.getText().toString();
        getPresenter().changePassword(oldPassword, newPassword);
    }

    @Override
    protected void registerKeyboardEventListener() {
        // The returned handle is kept in the inherited mUnregistrar.
        mUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    hideBottomNavigationBar();
                } else {
                    showBottomNavigationBar();
                }
            }
        });
    }

    /**
     * Both helpers cast the host to MainActivity, so the cast throws if this fragment sits in any
     * other activity.
     */
    private void hideBottomNavigationBar() {
        ((MainActivity)getActivity()).hideNavigationBottomBar();
    }

    private void showBottomNavigationBar() {
        ((MainActivity)getActivity()).showNavigationBottomBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so coming back to this screen reports it again.
        setAnalyticsScreenName("UserPasswordChange");
    }
}
