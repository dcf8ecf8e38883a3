/*
 * Starts the finish-registration fragment once injection is done and exposes the incoming token to
 * it. The layout, content id and text id come from the overrides that BaseActivity asks for.
 */
package com.garlaro.empikfoto.ui.auth.finish_registration;

import android.os.Bundle;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Hosts FinishRegistrationFragment; the Facebook token comes in the EXTRA_TOKEN extra, put there
 * by Navigator.navigateToFinishRegistration.
 */
public class FinishRegistrationActivity extends BaseActivity {

    static final String EXTRA_TOKEN = "EXTRA_TOKEN";

    @Inject
    Navigator mNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before mNavigator is used on the next line.
        getActivityComponent().inject(this);

        mNavigator.navigateToFinishRegistrationFragment();
    }

    /**
     * Returns null when the launching intent carried no EXTRA_TOKEN; the fragment passes this
     * value straight to the presenter.
     */
    String getToken() {
        return getIntent().getStringExtra(EXTRA_TOKEN);
    }

    @Override
    public int getContentResId() {
        return R.id.content;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getTextViewId() {
        return R.id.firebase;
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }
}
