/*
 * Base fragment that wires each screen to its Nucleus presenter, dependency injection, saved state
 * and the host activity. In onCreate it wraps the presenter factory so every presenter it creates
 * is injected through the Application's Injector. It also builds a per-fragment Dagger component
 * from the host activity's component and restores Bridge state. onViewCreated binds views with
 * ButterKnife and may register a keyboard listener, and onDestroyView undoes both and dismisses
 * any error view. Most helpers cast getActivity() to BaseActivity and forward to it, so the host
 * must be a BaseActivity. Subclasses customise the toolbar and keyboard handling by overriding the
 * hook methods.
 */
package com.garlaro.empikfoto.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.livefront.bridge.Bridge;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.config.ActivityComponent;
import com.garlaro.empikfoto.config.DaggerFragmentComponent;
import com.garlaro.empikfoto.config.FragmentComponent;
import com.garlaro.empikfoto.config.FragmentModule;
import com.garlaro.empikfoto.config.di.Injector;
import com.garlaro.empikfoto.ui.utils.TestUtils;
import com.garlaro.empikfoto.ui.widget.CustomErrorView;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import nucleus.factory.PresenterFactory;
import nucleus.presenter.Presenter;

public class BaseFragment<P extends Presenter> extends NucleusSupportFragment<P> {

    /**
     * Value getChildContentResId returns when a subclass supplies no child layout resource.
     */
    public final static int NO_CHILD_CONTENT = 0;

    /**
     * Set only when registerKeyboardEventListener actually registers a listener, so it can stay
     * null and onDestroyView checks it before unregistering.
     */
    protected Unregistrar mUnregistrar;

    private Unbinder mUnbinder;
    private FragmentComponent mFragmentComponent;
    /**
     * Created lazily by the first showErrorView call and otherwise null, which is why
     * onDestroyView checks it before dismissing.
     */
    private CustomErrorView mCustomErrorView;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateBack();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so any presenter the base class creates from its factory
        // after this point goes through the injecting wrapper.
        setInjectingPresenterFactory();

        setLanguage();

        // The component depends on the host activity's component, so the activity must be a
        // BaseActivity whose component already exists at this point.
        mFragmentComponent = DaggerFragmentComponent
                .builder()
                .activityComponent(getActivityComponent())
                .fragmentModule(new FragmentModule(this))
                .build();

        super.onCreate(savedInstanceState);

        // Restores the fields that onSaveInstanceState handed to Bridge; a null bundle on first
        // creation means there is nothing to restore.
        Bridge.restoreInstanceState(this, savedInstanceState);
    }

    public FragmentComponent getFragmentComponent() {
        return mFragmentComponent;
    }

    public ActivityComponent getActivityComponent() {
        return ((BaseActivity) getActivity()).getActivityComponent();
    }

    /**
     * Keeps a null factory as null; otherwise it wraps the current factory so each new presenter
     * is passed to the Application, cast to Injector, before it is returned. The Application must
     * therefore implement Injector.
     */
    private void setInjectingPresenterFactory() {
        final PresenterFactory superFactory = getPresenterFactory();

        if (superFactory == null) {
            setPresenterFactory(null);
        } else {
            setPresenterFactory(new PresenterFactory<P>() {
                @Override
                public P createPresenter() {
                    final Presenter presenter = superFactory.createPresenter();
                    ((Injector) getActivity().getApplication()).inject(presenter);
                    // Unchecked cast: the wrapped factory's presenter is taken to be a P.
                    return (P) presenter;
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Bridge saves its state after the base class has written its own entries into the same
        // bundle.
        Bridge.saveInstanceState(this, outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        // Registered only after binding, because the listener looks up the bottom views through
        // getView().
        registerKeyboardEventListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops keyboard events from touching views that belong to the destroyed
        // layout.
        if (mUnregistrar != null) {
            mUnregistrar.unregister();
        }
        if (mCustomErrorView != null) {
            mCustomErrorView.dismiss();
        }
        mUnbinder.unbind();
    }

    public void setLanguage() {
        ((BaseActivity) getContext()).setLanguage();
    }

    /**
     * Does nothing unless the layout contains R.id.toolbar. The default home icon and title are
     * hidden, and the layout's own toolbarBackArrow and toolbarTitle views are used instead. It
     * must be called after the view exists, since it uses getView().
     */
    protected void setUpActionBar() {
        Toolbar toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
        if (toolbar != null) {
            ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
            ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(isDisplayingBackArrow());
                actionBar.setHomeButtonEnabled(isDisplayingBackArrow());
                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
                ImageView homeImageView = (ImageView) getView().findViewById(R.id.toolbarBackArrow);
                if (homeImageView != null) {
                    homeImageView.setOnClickListener(mOnClickListener);
                }
                String screenTitle = getScreenTitle();
                // A null or empty title leaves the toolbarTitle view's text unchanged.
                if (!TextUtils.isEmpty(screenTitle)) {
                    TextView toolbarTitle = (TextView) getView().findViewById(R.id.toolbarTitle);
                    if (toolbarTitle != null) {
                        toolbarTitle.setText(screenTitle);
                    }
                }
            }
        }
    }

    protected String getScreenTitle() {
        return getString(R.string.app_name);
    }

    protected boolean isDisplayingBackArrow() {
        return false;
    }

    public int getChildContentResId() {
        return NO_CHILD_CONTENT;
    }

    /**
     * Zero means no bottom view; the keyboard listener is registered only when both this id and
     * getBottomViewInScrollId are non-zero.
     */
    protected Integer getBottomViewId() {
        return 0;
    }

    protected Integer getBottomViewInScrollId() {
        return 0;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void navigateBack() {
        ((BaseActivity) getActivity()).navigateBack();
    }

    /**
     * Swaps two buttons on keyboard changes. When the keyboard opens, the fixed bottom view is
     * hidden and the in-scroll button is shown; when it closes, the reverse happens. Both ids must
     * exist in the layout, and the in-scroll view must be a Button.
     */
    protected void registerKeyboardEventListener() {
        if (getBottomViewId() != 0 && getBottomViewInScrollId() != 0) {
            final View bottomButton = getView().findViewById(getBottomViewId());
            final Button bottomButtonInScroll = (Button) getView().findViewById(getBottomViewInScrollId());

            mUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
                @Override
                public void onVisibilityChanged(boolean isOpen) {
                    if (isOpen) {
                        bottomButton.setVisibility(View.GONE);
                        bottomButtonInScroll.setVisibility(View.VISIBLE);
                    } else {
                        bottomButton.setVisibility(View.VISIBLE);
                        bottomButtonInScroll.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * The analytics helpers only forward to the host BaseActivity; the host decides what is
     * recorded.
     */
    protected void setAnalyticsScreenName(String name) {
        ((BaseActivity) getActivity()).setAnalyticsScreenName(name);
    }

    public void logAnalyticsEvent(String category, Bundle params) {
        ((BaseActivity) getActivity()).logAnalyticsEvent(category, params);
    }

    public void setAnalyticsUserProperty(String id, String value) {
        ((BaseActivity) getActivity()).setAnalyticsUserProperty(id, value);
    }

    /**
     * Each overload first ensures the lazy error view exists. The text and string-resource
     * variants then show the message, and the two-argument forms pass false for the retry button.
     */
    protected void showErrorView(View view, CharSequence message, boolean showRetryButton) {
        createErrorViewInstance();
        mCustomErrorView.show(view, message, showRetryButton);
    }

    protected void showErrorView(View view, CharSequence message) {
        createErrorViewInstance();
        showErrorView(view, message, false);
    }

    protected void showErrorView(View view, int message, boolean showRetryButton) {
        createErrorViewInstance();
        mCustomErrorView.show(view, message, showRetryButton);
    }

    protected void showErrorView(View view, int message) {
        createErrorViewInstance();
        showErrorView(view, message, false);
    }

    private void createErrorViewInstance() {
        if (mCustomErrorView == null) {
            mCustomErrorView = new CustomErrorView();
        }
    }

    protected CustomErrorView getCustomErrorView() {
        return mCustomErrorView;
    }

    protected void incrementIdling() {
        ((BaseActivity) getActivity()).incrementIdling();
    }

    protected void decrementIdling() {
        ((BaseActivity) getActivity()).decrementIdling();
    }

    /**
     * Synchronized on the fragment instance; the answer itself comes from TestUtils.
     */
    protected synchronized boolean isRunningEspressoTest() {
        return TestUtils.isRunningEspressoTest();
    }

    protected void checkMedallia() {
        ((BaseActivity) getActivity()).checkMedallia();
    }
}
