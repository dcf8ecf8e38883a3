/*
 * Base class for the app's screens. In onCreate it builds a per-activity dependency component,
 * wraps the presenter factory so each new presenter is injected, inflates and binds the layout,
 * and applies the stored language. Screen names, events and user properties go to both Firebase
 * and Huawei analytics. Back presses pass first to the content fragment, then to its child
 * fragment and the back stacks. Activity results are fanned out to registered handlers. Static
 * timestamps shared by every subclass measure foreground time, which gates a survey form, and
 * onStop cancels and reschedules reminder alarms from the basket, stored product and stored order
 * state.
 */
package com.garlaro.empikfoto.ui.base;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.test.espresso.idling.CountingIdlingResource;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.livefront.bridge.Bridge;
import com.medallia.digital.mobilesdk.FormTriggerType;
import com.medallia.digital.mobilesdk.MDExternalError;
import com.medallia.digital.mobilesdk.MDFormListener;
import com.medallia.digital.mobilesdk.MDResultCallback;
import com.medallia.digital.mobilesdk.MedalliaDigital;
import com.garlaro.empikfoto.EmpikApplication;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.config.ActivityComponent;
import com.garlaro.empikfoto.config.ActivityModule;
import com.garlaro.empikfoto.config.ApplicationComponent;
import com.garlaro.empikfoto.config.DaggerActivityComponent;
import com.garlaro.empikfoto.config.di.Injector;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.receivers.NotificationsReceiver;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.utils.IdlingResourceProvider;
import com.garlaro.empikfoto.ui.utils.TestUtils;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.CustomErrorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import nucleus.factory.PresenterFactory;
import nucleus.presenter.Presenter;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity<P extends Presenter> extends NucleusAppCompatActivity<P> {

    /**
     * Form identifier used both for the show and submit bookkeeping in UserSettings and for the
     * form request itself.
     */
    public static final String MEDALLIA_FORM_ID = "12281";

    private ActivityComponent mActivityComponent;

    private CustomErrorView mCustomErrorView;

    /**
     * Handlers are called in registration order. Registering the same handler twice keeps both
     * entries, and each entry is called; unregister removes only the first match.
     */
    private List<OnActivityResultHandler> mOnActivityResultHandlerList = new ArrayList<>();

    private FirebaseAnalytics mFirebaseAnalytics;

    private HiAnalyticsInstance mHiAnalytics;

    /**
     * Static, so the last screen name is shared by all activities and survives switching between
     * them.
     */
    private static String mCurrentScreen = "";

    private static String mLastEvent = "";

    public abstract int getLayoutId();

    public abstract int getContentResId();

    public abstract int getTextViewId();

    /**
     * Assigned only in setSupportActionBar and null before that.
     */
    private WeakReference<Toolbar> mToolbar;

    /**
     * Wall-clock time of the most recent onPause in any activity.
     */
    private static long sBackground;

    /**
     * Start of the current foreground session. It is reset only after a gap of more than 10
     * seconds, so quick switches between activities count as one session.
     */
    private static long sForeground;

    /**
     * Set through BaseActivity_MembersInjector. checkMedallia reads it, so injection must happen
     * before that call.
     */
    @Inject
    UserSettings mUserSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the wrapped factory is already in place when the
        // superclass may create the presenter.
        setInjectingPresenterFactory();
        // Built before super.onCreate because setLanguage below reads user settings from this
        // component.
        mActivityComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
        super.onCreate(savedInstanceState);
        // A subclass returning 0 skips both inflation and view binding and sets up its own
        // content.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Restores the state that onSaveInstanceState stored through Bridge.
        Bridge.restoreInstanceState(this, savedInstanceState);

        setLanguage();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The value is in milliseconds, so it is 2 seconds.
        mFirebaseAnalytics.setMinimumSessionDuration(2000);

        mHiAnalytics = HiAnalytics.getInstance(this);
    }

    public void setLanguage() {
        setLanguage(mActivityComponent.getUserSettings().getLanguage());
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    public HiAnalyticsInstance getHiAnalytics() {
        return mHiAnalytics;
    }

    /**
     * The same name is sent to both analytics SDKs. The static field is updated first, so
     * setEventText sees the new value.
     */
    public void setAnalyticsScreenName(String screenName) {
        mCurrentScreen = screenName;
        setEventText();
        mFirebaseAnalytics.setCurrentScreen(this, screenName, null);
        mHiAnalytics.setCurrentActivity(this, screenName, null);
    }

    public void logAnalyticsEvent(String eventName, Bundle params) {
        // Uses the Bundle's string form, giving "null" when params is null. For example, event
        // "share" with no params gives "share, params: null".
        mLastEvent = eventName + ", params: " + params;
        setEventText();
        mFirebaseAnalytics.logEvent(eventName, params);
        mHiAnalytics.onEvent(eventName, params);
    }

    public void setAnalyticsUserProperty(String property, String value) {
        mFirebaseAnalytics.setUserProperty(property, value);
        mHiAnalytics.setUserProfile(property, value);
    }

    protected void onResume() {
        super.onResume();
        setEventText();
        // Cancels the alarm with request code 0, which addNotification schedules when the basket
        // is not empty, so returning to the app drops that pending reminder.
        removeNotification(0);
        setForeground();

        hideKeyboard();
    }

    protected void onPause() {
        super.onPause();
        setBackground();
    }

    private void setEventText() {
    }

    private void setBackground() {
        sBackground = System.currentTimeMillis();
    }

    private void setForeground() {
        // Example: pause at time T. A resume at T+5 s leaves sForeground unchanged, while a resume
        // at T+15 s starts a new session. sBackground starts at 0, so the first resume always sets
        // sForeground.
        if (System.currentTimeMillis() - sBackground > 10 * 1000) {
            sForeground = System.currentTimeMillis();
        }
    }

    public int getCurrentTimeInForeground() {
        // Whole seconds since the session start, truncated by integer division; 179 999 ms gives
        // 179.
        return (int) ((System.currentTimeMillis() - sForeground) / 1000);
    }

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    public ApplicationComponent getApplicationComponent() {
        return ((EmpikApplication) getApplication()).getApplicationComponent();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The Calligraphy wrapper applies font attributes to views inflated through this context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void setInjectingPresenterFactory() {
        // A null factory stays null. Otherwise each created presenter is injected through the
        // Application, which must implement Injector or the cast fails.
        final PresenterFactory<P> superFactory = getPresenterFactory();
        if (superFactory == null) {
            setPresenterFactory(null);
        }else {
            setPresenterFactory(new PresenterFactory<P>() {
                @Override
                public P createPresenter() {
                    P p = superFactory.createPresenter();
                    ((Injector) getApplication()).inject(p);
                    return p;
                }
            });
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate has set the content view, so the toolbar and button
        // lookups can find their views.
        setUpActionBar();
        registerKeyboardEventListener();
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
        // Kept for getToolbar.
        mToolbar = new WeakReference<>(toolbar);
    }

    @Override
    protected void onStop() {
        // Alarms are rescheduled before the superclass stop. The shared error view is dismissed so
        // it does not stay attached while the screen is hidden.
        addNotification();
        super.onStop();
        if (mCustomErrorView != null) {
            mCustomErrorView.dismiss();
        }
    }

    /**
     * Does nothing unless the layout has R.id.toolbar. The built-in title and home icon are
     * hidden, and the custom toolbarBackArrow and toolbarTitle views are used instead.
     */
    protected void setUpActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(isDisplayingBackArrow());
                actionBar.setHomeButtonEnabled(isDisplayingBackArrow());

                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
                String screenTitle = getScreenTitle();

                ImageView backView = (ImageView) findViewById(R.id.toolbarBackArrow);
                if (backView != null) {
                    // The custom arrow goes through onBackPressed and so through navigateBack.
                    backView.setOnClickListener(mOnClickListener);
                }

                // A null or empty title leaves toolbarTitle's current text in place.
                if (!TextUtils.isEmpty(screenTitle)) {
                    TextView titleView = (TextView) findViewById(R.id.toolbarTitle);
                    if (titleView != null) {
                        titleView.setText(screenTitle);
                    }
                }
            }
        }
    }

    protected boolean isDisplayingBackArrow() {
        return false;
    }

    protected abstract String getScreenTitle();

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button follows the same rules as the hardware back key.
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    /**
     * Steps in order: the content fragment may consume the press, then its child fragment, then
     * the child back stack is popped. Only after that is the activity's own back stack handled.
     */
    public void navigateBack() {
        hideKeyboard();
        FragmentManager fragmentManager = getSupportFragmentManager();
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentById(getContentResId());
        // The fragment's onBackPressed returning true means it handled the press itself.
        boolean isFragmentOnBackPressedCalled = fragment != null && fragment.onBackPressed();

        if (isFragmentOnBackPressedCalled) {
            return;
        }
        // A child container id of 0 means the fragment hosts no children, so that level is
        // skipped.
        if (fragment != null && fragment.getChildContentResId() != 0) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            BaseFragment childFragment = (BaseFragment) childFragmentManager.findFragmentById(fragment.getChildContentResId());

            boolean isChildFragmentOnBackPressedCalled = childFragment != null && childFragment.onBackPressed();
            if (isChildFragmentOnBackPressedCalled) {
                return;
            }

            if (childFragmentManager.getBackStackEntryCount() > 0) {
                childFragmentManager.popBackStack();
                return;
            }
        }

        // With fewer than two entries, the remaining fragment is treated as the screen's root, so
        // the activity finishes instead of popping to an empty container. For example, with 1
        // entry it finishes, and with 3 entries it pops to 2.
        if (fragmentManager.getBackStackEntryCount() < 2) {
            if (this instanceof MainActivity) {
                MainActivity activity = ((MainActivity) this);
                // In MainActivity, back from any selection other than 1 first switches to the home
                // tab; only a back press while on selection 1 finishes.
                if (activity.getSelection() != 1) {
                    activity.showHomeTab();
                    activity.setSelection(1);
                    return;
                }
            }

            finish();
        } else {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Together with getBottomButtonInScrollId, a non-zero id enables the keyboard button swap.
     */
    protected int getBottomButtonId() {
        return 0;
    }

    protected int getBottomButtonInScrollId() {
        return 0;
    }

    public Toolbar getToolbar() {
        // Returns null once the weakly held toolbar has been collected.
        return mToolbar.get();
    }

    public interface OnActivityResultHandler {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public void registerOnActivityResultHandler(OnActivityResultHandler handler) {
        mOnActivityResultHandlerList.add(handler);
    }

    public void unregisterOnActivityResultHandler(OnActivityResultHandler handler) {
        mOnActivityResultHandlerList.remove(handler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every handler sees every result whatever the request code, so each handler must filter
        // for its own codes.
        for (OnActivityResultHandler handler : mOnActivityResultHandlerList) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with Bridge.restoreInstanceState in onCreate.
        Bridge.saveInstanceState(this, outState);
    }

    private void registerKeyboardEventListener() {
        // Both ids must be non-zero. While the keyboard is open, the fixed bottom button is hidden
        // and its copy inside the scroll view is shown; when it closes, the two are swapped back.
        if (getBottomButtonId() != 0 && getBottomButtonInScrollId() != 0) {
            final Button bottomButton = (Button) findViewById(getBottomButtonId());
            final Button bottomButtonInScroll = (Button) findViewById(getBottomButtonInScrollId());
            KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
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
     * Skips null or empty input and skips when the system locale already has this language. For
     * example, "pl" on a pl_PL device returns early, while on en_US it switches to Locale("pl").
     */
    public void setLanguage(String language) {
        if (language == null || language.isEmpty()) {
            return;
        }
        Configuration config = getResources().getConfiguration();

        // The test is strictly greater than N, so API 24 itself takes the legacy path.
        Locale systemLocale = Build.VERSION.SDK_INT > Build.VERSION_CODES.N
                ? getSystemLocale(config)
                : getSystemLocaleLegacy(config);

        if (systemLocale.getLanguage().equals(language)) {
            return;
        }

        Locale locale = new Locale(language);
        // Changes the JVM default locale, which affects formatting everywhere in the process.
        Locale.setDefault(locale);

        Configuration conf = new Configuration();
        conf.setLocale(locale);
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        // The application resources are updated too, so strings loaded through the application
        // context follow the same language.
        getApplication().getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config){
        // The first entry of the locale list is the primary locale.
        return config.getLocales().get(0);
    }

    public void hideKeyboard() {
        Utils.hideKeyboard(this);
    }

    /**
     * One CustomErrorView is created lazily and reused by all four overloads, and onStop dismisses
     * it.
     */
    protected void showErrorView(View anchor, final CharSequence errorText, boolean keepOnTop) {
        createErrorViewInstance();
        mCustomErrorView.show(anchor, errorText, keepOnTop);
    }

    /**
     * keepOnTop defaults to false.
     */
    protected void showErrorView(View anchor, final CharSequence errorText) {
        createErrorViewInstance();
        showErrorView(anchor, errorText, false);
    }

    protected void showErrorView(View anchor, @StringRes int errorTextResource, boolean keepOnTop) {
        createErrorViewInstance();
        mCustomErrorView.show(anchor, errorTextResource, keepOnTop);
    }

    protected void showErrorView(View anchor, @StringRes int errorTextResource) {
        createErrorViewInstance();
        showErrorView(anchor, errorTextResource, false);
    }

    private void createErrorViewInstance() {
        if (mCustomErrorView == null) {
            mCustomErrorView = new CustomErrorView();
        }
    }

    /**
     * Outside Espresso tests this does nothing.
     */
    protected void incrementIdling() {
        if (TestUtils.isRunningEspressoTest()) {
            getIdlingResource().increment();
        }
    }

    protected void decrementIdling() {
        // The idle check stops the counter from going below zero; CountingIdlingResource rejects
        // that case.
        if (TestUtils.isRunningEspressoTest() && !getIdlingResource().isIdleNow()) {
            getIdlingResource().decrement();
        }
    }

    /**
     * Decrements repeatedly until the counter reaches zero, releasing all pending increments at
     * once.
     */
    protected void forceDecrementIdling() {
        if (TestUtils.isRunningEspressoTest() && !getIdlingResource().isIdleNow()) {
            while (!getIdlingResource().isIdleNow()) {
                decrementIdling();
            }
        }
    }

    /**
     * Throws outside Espresso tests, so callers check TestUtils.isRunningEspressoTest first.
     */
    public CountingIdlingResource getIdlingResource() {
        if (!TestUtils.isRunningEspressoTest()) {
            throw new NullPointerException("Idling resource can be used only in espresso test");
        }
        return IdlingResourceProvider.getIdlingResource();
    }

    /**
     * With an empty basket, the product and then the order reminders are tried. Otherwise alarms 3
     * and 1 are cancelled, the stored order is cleared and alarm 0 is set. It fires after 25 hours
     * if stopped between 08:00 and 22:59, otherwise after 34 hours; stopping at 23:30 gives 34.
     */
    private void addNotification() {
        if (getApplicationComponent().getBasketStorage().getSize() == 0) {
            addProjectNotification();
        } else {
            removeNotification(3);
            removeNotification(1);
            getApplicationComponent().getLocalStorageRepository().saveObject(NotificationsReceiver.NOTIFICATION_ORDER_KEY, null);

            Calendar c = Calendar.getInstance();

            if (c.get(Calendar.HOUR_OF_DAY) >= 8 && c.get(Calendar.HOUR_OF_DAY) <= 22) {
                schedule(25, null, 0);
            } else {
                schedule(10 * 3 + 4, null, 0);
            }
        }
    }

    private void addProjectNotification() {
        // A stored product id replaces alarms 3 and 1 with alarm 1 carrying that id. Both stored
        // keys are cleared, so the same product is not scheduled again on the next stop. With no
        // product, it falls through to the order check.
        Integer productId = getApplicationComponent().getLocalStorageRepository().loadObject(NotificationsReceiver.NOTIFICATION_PRODUCT_KEY, Integer.class);
        if (productId == null) {
            addOrderNotification();
        } else {
            removeNotification(3);
            removeNotification(1);
            getApplicationComponent().getLocalStorageRepository().saveObject(NotificationsReceiver.NOTIFICATION_PRODUCT_KEY, null);
            getApplicationComponent().getLocalStorageRepository().saveObject(NotificationsReceiver.NOTIFICATION_ORDER_KEY, null);

            Calendar c = Calendar.getInstance();

            if (c.get(Calendar.HOUR_OF_DAY) >= 8 && c.get(Calendar.HOUR_OF_DAY) <= 22) {
                schedule(25, productId, 1);
            } else {
                schedule(10 * 3 + 4, productId, 1);
            }
        }
    }

    private void addOrderNotification() {
        Long orderId = getApplicationComponent().getLocalStorageRepository().loadObject(NotificationsReceiver.NOTIFICATION_ORDER_KEY, Long.class);
        // Only a stored, non-zero order id schedules anything. Alarm 3 is replaced with a new one
        // after 8 * 24 = 192 hours, and the stored order is cleared so it is used once.
        if (orderId != null && orderId != 0) {
            removeNotification(3);

            getApplicationComponent().getLocalStorageRepository().saveObject(NotificationsReceiver.NOTIFICATION_ORDER_KEY, null);

            int days = 8 * 24;

            schedule(days, null, 3);
        }
    }

    /**
     * The request code is notificationId, so each code has its own PendingIntent slot.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing one, and setExact on the same
     * PendingIntent replaces its earlier alarm.
     */
    private void schedule(int hours, Integer productId, int notificationId) {
        Intent notifyIntent = new Intent(getApplicationContext(), NotificationsReceiver.class);

        notifyIntent.putExtra("EXTRA_DELAY", hours);
        notifyIntent.putExtra("extraProductId", productId);
        notifyIntent.putExtra("EXTRA_TYPE", notificationId);

        final PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
                notificationId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The L suffix keeps the product in long arithmetic. For example, 25 hours gives 90 000
        // 000 ms, and 192 hours gives 691 200 000 ms.
        long triggerTimeMillis = System.currentTimeMillis() + hours * 60 * 60 * 1000L;
        final AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                triggerTimeMillis,
                pendingIntent);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(triggerTimeMillis);
    }

    private void removeNotification(int notificationId) {
        // PendingIntent matching ignores extras, so this intent with the same request code matches
        // the alarm that schedule set and cancels it.
        Intent notifyIntent = new Intent(getApplicationContext(), NotificationsReceiver.class);

        final PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
                notificationId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (pendingIntent != null) {
            AlarmManager am = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
            am.cancel(pendingIntent);
        }
    }

    public void checkMedallia() {
        // Runs only when the stored language equals the Polish shortcut. It also needs at least
        // 180 seconds in the foreground, permission from UserSettings and a true result from
        // wasMedalliaFormNotSubmittedRecently.
        if (mUserSettings.getLanguage().compareTo(mUserSettings.getPlLanguageShortcut()) == 0) {
            if (getCurrentTimeInForeground() < 3 * 60) {
                return;
            }
            if (!mUserSettings.canShowMedalliaForm(MEDALLIA_FORM_ID)) {
                return;
            }

            if (!mUserSettings.wasMedalliaFormNotSubmittedRecently(MEDALLIA_FORM_ID)) {
                return;
            }

            // Recorded before showing, so later checks see the form as shown even if display
            // fails.
            mUserSettings.setMedalliaFormShown(MEDALLIA_FORM_ID);

            showMedallia(MEDALLIA_FORM_ID);
        }
    }

    private void showMedallia(String formId) {
        // The listener is set through a static setter. Every terminal callback clears it, so a
        // later form does not call back into this activity.
        MedalliaDigital.setFormListener(new MDFormListener() {
            @Override
            public void onFormDisplayed(long id, String name, FormTriggerType formTriggerType) {

            }

            @Override
            public void onFormSubmitted(long id, String name, FormTriggerType formTriggerType) {
                // Recorded under the name passed to the callback.
                mUserSettings.setMedalliaFormSubmitted(name);
                MedalliaDigital.setFormListener(null);
                Utils.safeHideKeyboard(BaseActivity.this);
            }

            @Override
            public void onFormDismissed(long id, String name, FormTriggerType formTriggerType) {
                MedalliaDigital.setFormListener(null);
                Utils.safeHideKeyboard(BaseActivity.this);
            }

            @Override
            public void onFormClosed(long id, String name, FormTriggerType formTriggerType) {
                MedalliaDigital.setFormListener(null);
                Utils.safeHideKeyboard(BaseActivity.this);
            }

            @Override
            public void onFormExternalUrlBlocked(long id, String name, FormTriggerType formTriggerType, String url) {
                MedalliaDigital.setFormListener(null);
            }
        });

        MedalliaDigital.showForm(formId, new MDResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(MDExternalError error) {
                String message = "Medalia show form error: " + error.getMessage();
                Timber.e(message);
                Crashlytics.logException(new Exception(message));
            }
        });
    }
}
