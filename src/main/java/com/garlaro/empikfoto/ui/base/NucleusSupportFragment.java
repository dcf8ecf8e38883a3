/*
 * Routes the fragment's lifecycle to one PresenterLifecycleDelegate, as the activity base does.
 * Presenter state travels in the saved Bundle under a single key, and onResume attaches the
 * fragment as the view. onDestroyView detaches it while the fragment itself may live on, and
 * onDestroy decides whether the presenter ends.
 */
package com.garlaro.empikfoto.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import nucleus.factory.PresenterFactory;
import nucleus.factory.ReflectionPresenterFactory;
import nucleus.presenter.Presenter;
import nucleus.view.PresenterLifecycleDelegate;
import nucleus.view.ViewWithPresenter;

/**
 * androidx Fragment that owns a Nucleus presenter through PresenterLifecycleDelegate. The presenter
 * class comes from the @RequiresPresenter annotation of the concrete fragment; the factory can be
 * replaced before onCreate. The view is attached in onResume and dropped in onDestroyView, and the
 * presenter is destroyed with the fragment unless the activity is being recreated for a
 * configuration change.
 */
public abstract class NucleusSupportFragment<P extends Presenter> extends Fragment implements ViewWithPresenter<P> {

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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null bundle means a fresh fragment; otherwise the saved state is handed over before
        // onResume first asks for the presenter.
        if (bundle != null) {
            presenterDelegate.onRestoreInstanceState(bundle.getBundle(PRESENTER_STATE_KEY));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBundle(PRESENTER_STATE_KEY, presenterDelegate.onSaveInstanceState());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterDelegate.onResume(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is dropped here, not in onDestroy, because a fragment's view can be destroyed
        // and recreated while the fragment and its presenter remain; onResume attaches it again.
        presenterDelegate.onDropView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment is still attached here, so getActivity() is set; on rotation the activity
        // is changing configurations, so false is passed and the presenter is not destroyed.
        presenterDelegate.onDestroy(!getActivity().isChangingConfigurations());
    }
}
