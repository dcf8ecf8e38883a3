/*
 * Hosts the login screen. After Dagger injection it asks the Navigator to show the login fragment,
 * and it gives BaseActivity its layout, content container and text view ids. Nucleus attaches a
 * LoginPresenter through @RequiresPresenter.
 */
package com.garlaro.empikfoto.ui.auth.login;

import android.os.Bundle;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity
{

    @Inject
    Navigator mNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must happen before mNavigator is used on the next line.
        getActivityComponent().inject(this);

        // Runs on every onCreate, including recreation with saved state.
        mNavigator.navigateToLoginFragment();

    }

    @Override
    public int getContentResId()
    {
        return R.id.content;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_login;
    }

    @Override
    public int getTextViewId()
    {
        return R.id.firebase;
    }

    @Override
    protected String getScreenTitle()
    {
        // No title is supplied for this screen.
        return null;
    }

}
