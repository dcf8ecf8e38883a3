/*
 * A Nucleus Rx presenter that holds the attached view in a field between onTakeView and
 * onDropView, and uses Bridge to save and restore its own state through the Bundle.
 */
package com.garlaro.empikfoto.ui.base;

import android.os.Bundle;

import com.livefront.bridge.Bridge;

import nucleus.presenter.RxPresenter;

public class BasePresenter<ViewType> extends RxPresenter<ViewType> {

    /**
     * Null whenever no view is attached, so subclasses must check it before use.
     */
    protected ViewType mListener;

    @Override
    protected void onTakeView(ViewType listener) {
        super.onTakeView(listener);
        mListener = listener;
    }

    @Override protected void onDropView() {
        super.onDropView();
        mListener = null;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        Bridge.restoreInstanceState(this, savedState);
    }

    @Override
    protected void onSave(Bundle state) {
        super.onSave(state);
        Bridge.saveInstanceState(this, state);
    }
}
