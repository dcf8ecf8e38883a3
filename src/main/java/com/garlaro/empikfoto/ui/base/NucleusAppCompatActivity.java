/*
 * Forwards the activity's lifecycle to one PresenterLifecycleDelegate. Presenter state travels in
 * the saved instance Bundle under a single key, onResume hands the activity to the delegate as its
 * view, and onDestroy drops the view before deciding whether the presenter ends.
 */
package com.garlaro.empikfoto.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nucleus.factory.PresenterFactory;
import nucleus.factory.ReflectionPresenterFactory;
import nucleus.presenter.Presenter;
import nucleus.view.PresenterLifecycleDelegate;
import nucleus.view.ViewWithPresenter;

/**
 * AppCompatActivity that owns a Nucleus presenter through PresenterLifecycleDelegate. The presenter
 * class comes from the @RequiresPresenter annotation of the concrete activity; the factory can be
 * replaced before onCreate. The view is attached in onResume and dropped in onDestroy, and the
 * presenter is destroyed with the activity unless it is being recreated for a configuration change.
 */
public abstract class NucleusAppCompatActivity<P extends Presenter> extends AppCompatActivity implements ViewWithPresenter<P> {

    /**
     * The same key is used to write the presenter's bundle and to read it back, so both sides must
     * agree.
     */
    private static final String PRESENTER_STATE_KEY = "presenter_state";

    /**
     * Built in a field initializer, where getClass() already returns the concrete subclass, so
     * that subclass's annotation picks the presenter class.
     */
    private PresenterLifecycleDelegate<P> presenterDelegate =
            new PresenterLifecycleDelegate<>(ReflectionPresenterFactory.<P>fromViewClass(getClass()));

    @Override
    public PresenterFactory<P> getPresenterFactory() {
        return presenterDelegate.getPresenterFactory();
    }

    @Override
    public void setPresenterFactory(PresenterFactory<P> presenterFactory) {
        presenterDelegate.setPresenterFactory(presenterFactory);
    }

    /**
     * Creates the presenter on first use; null when there is no factory.
     */
    @Override
    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first launch there is no saved state; on recreation the state is handed over here,
        // before onResume asks for the presenter.
        if (savedInstanceState != null) {
            presenterDelegate.onRestoreInstanceState(savedInstanceState.getBundle(PRESENTER_STATE_KEY));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Whatever Bundle the delegate returns is stored under the key that onCreate reads back.
        outState.putBundle(PRESENTER_STATE_KEY, presenterDelegate.onSaveInstanceState());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterDelegate.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenterDelegate.onDropView();
        // Example: on rotation isChangingConfigurations is true, so false is passed and the
        // presenter is not destroyed; on a normal finish true is passed and it is.
        presenterDelegate.onDestroy(!isChangingConfigurations());
    }
}
