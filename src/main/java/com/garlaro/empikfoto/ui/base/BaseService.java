package com.garlaro.empikfoto.ui.base;

import android.app.Service;

import com.garlaro.empikfoto.EmpikApplication;
import com.garlaro.empikfoto.config.ApplicationComponent;

/**
 * Base class for Empik Foto services. Provides the application component for dependency injection.
 */
public abstract class BaseService extends Service {

    protected ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context must be EmpikApplication, or this cast fails; the component is
        // available only from onCreate on.
        mApplicationComponent = ((EmpikApplication) getApplicationContext()).getApplicationComponent();
    }
}
