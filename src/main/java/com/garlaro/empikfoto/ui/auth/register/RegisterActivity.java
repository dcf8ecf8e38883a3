/*
 * Hosts the registration screen. Once the base activity is created, it injects its own
 * dependencies and asks the navigator to show the register fragment, which does the actual
 * registration work.
 */
package com.garlaro.empikfoto.ui.auth.register;

import android.os.Bundle;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.auth.login.LoginPresenter;
import com.garlaro.empikfoto.ui.base.BaseActivity;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(LoginPresenter.class)
public class RegisterActivity extends BaseActivity {
    @Inject Navigator mNavigator;

    @Override protected String getScreenTitle() {
        return null;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getTextViewId() {
        return R.id.firebase;
    }

    @Override
    public int getContentResId() {
        return R.id.content;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run before the navigator call below, because mNavigator stays null
        // until then.
        getActivityComponent().inject(this);

        mNavigator.navigateToRegisterFragment();
    }
}
