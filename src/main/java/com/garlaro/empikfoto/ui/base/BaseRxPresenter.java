/*
 * A Nucleus Rx presenter base for views that implement ViewWithPresenter. It logs each lifecycle
 * step through Timber and saves and restores its state with Bridge; unlike BasePresenter, it keeps
 * no field pointing at the view.
 */
package com.garlaro.empikfoto.ui.base;

import android.os.Bundle;

import com.livefront.bridge.Bridge;

import nucleus.presenter.RxPresenter;
import nucleus.view.ViewWithPresenter;

import timber.log.Timber;

public class BaseRxPresenter<V extends ViewWithPresenter> extends RxPresenter<V> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        Timber.d("onCreate");
        // State is restored only after the superclass has run onCreate, matching onSave, which
        // writes only after the superclass has saved.
        Bridge.restoreInstanceState(this, savedState);
    }

    @Override
    protected void onSave(Bundle state) {
        super.onSave(state);
        Timber.d("onSave");
        Bridge.saveInstanceState(this, state);
    }

    @Override
    protected void onTakeView(V view) {
        super.onTakeView(view);
        Timber.d("onTakeView");
    }

    @Override
    protected void onDropView() {
        super.onDropView();
        Timber.d("onDropView");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy");
    }
}
