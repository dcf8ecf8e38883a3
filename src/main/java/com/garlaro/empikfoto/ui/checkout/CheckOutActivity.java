/*
 * Shows the progress of a photo upload that runs in UploadPhotosService. When the screen resumes,
 * checkConnectionStatus starts and binds the service if Wi-Fi is available; otherwise it asks
 * whether to go on without Wi-Fi. The service reports back through the IUploadStatus callbacks.
 * updateProgress turns the photo index and the per-photo percent into a circle angle, a percent
 * label, a photo counter and a thumbnail strip that scrolls in steps of five. While paths arrive,
 * a handler swaps the background to the current photo's file every ten seconds. onPause detaches
 * and unbinds the service. Finishing shows the done layout and leaves either to the summary screen
 * or back to the caller with a result flag.
 */
package com.garlaro.empikfoto.ui.checkout;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.exceptions.FileNotFoundException;
import com.garlaro.empikfoto.domain.exceptions.NoInternetConnectionException;
import com.garlaro.empikfoto.domain.exceptions.PhotosRepositoryAuthRequiredException;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.services.IUploadStatus;
import com.garlaro.empikfoto.services.UploadPhotosService;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.Circle;
import com.garlaro.empikfoto.ui.widget.CircleAnimation;

import java.util.ArrayList;
import java.util.Random;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

/**
 * The presenter supplies the photo list, the language check and the network checks used throughout
 * this screen.
 */
@RequiresPresenter(CheckOutPresenter.class)
public class CheckOutActivity extends BaseActivity<CheckOutPresenter> implements IUploadStatus {

    private static final String EXTRA_ALBUM_ID = "extraAlbumId";
    private static final String EXTRA_ALBUM_STORAGE = "extraAlbumStorage";

    /**
     * Result extra that finishWithUploadFinishedResult sets to true in the intent returned to the
     * caller.
     */
    public static final String EXTRA_UPLOAD_FINISHED = "extraUploadFinished";

    private CheckOutAdapter mAdapter;

    @Inject
    Navigator mNavigator;

    @BindView(R.id.check_out_photo_progress)
    TextView mPhotoProgress;

    @BindView(R.id.circle)
    Circle mCircle;

    @BindView(R.id.check_out_time_progress)
    TextView mTimeProgress;

    @BindView(R.id.check_out_toolbar_info)
    TextView mToolbarInfo;

    @BindView(R.id.check_out_circle_info)
    TextView mCircleInfo;

    @BindView(R.id.check_out_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.check_out_done_layout)
    LinearLayout mDoneLayout;

    @BindView(R.id.check_out_forward_layout)
    LinearLayout mForwardLayout;

    @BindView(R.id.check_out_done)
    TextView mCheckOutDone;

    @BindView(R.id.check_out_forward_button)
    Button mButtonForward;

    @BindView(R.id.check_out_error_view)
    View mErrorView;

    @BindView(R.id.checkout_please_wait_text)
    TextView mPleaseWaitText;

    @BindView(R.id.background)
    ImageView mBackground;

    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;

    /**
     * mPhotoCurrent is the zero-based index of the photo being uploaded, and mProgressCurrent
     * below is that photo's percent; together they make up the overall progress.
     */
    @State
    int mPhotoCurrent = 0;
    @State
    int mPhotoTotal;

    @State
    int mProgressCurrent = 0;

    /**
     * Not a saved state field, so onCreate loads the list from the presenter on every new
     * instance.
     */
    ArrayList<Photo> mList = null;

    @State
    boolean mIsFinished = false;

    @State
    String mAlbumId;

    @State
    String mAlbumStorage;

    /**
     * Holds "WIFI" or "MOBILE" once a connection has been chosen and stays null before that;
     * getBundle maps it to the analytics network_type.
     */
    @State
    String mConnection;

    /**
     * Five thumbnails fit across the screen after a total margin of 50 dp is taken away.
     */
    private static final float IMAGES_IN_SCREEN = 5.0f;
    private static final int TOTAL_MARGIN_SIZE = 50;
    /**
     * The background photo is refreshed every 10 seconds; UPDATE_TIME_MSG is the message code the
     * timer handler sends to itself.
     */
    private static final int UPDATE_TIME_INTERVAL = 10000;
    private static final int UPDATE_TIME_MSG = 6424;

    /**
     * True from onServiceConnected until onPause or onServiceDisconnected; startPhotoUpload checks
     * it so the service is not bound twice.
     */
    private boolean mServiceBound = false;

    /**
     * Last minute and second shown; -1 means nothing has been shown yet, so the first real value
     * always rewrites the text.
     */
    private int mMinute = -1;
    private int mSecond = -1;

    private Handler mTimeHandler;
    private String mLocalFilePath;

    private UploadServiceConnection mUploadServiceConnection = new UploadServiceConnection();
    /**
     * Time of the last accepted resume click, used for a 2-second debounce.
     */
    private long mLastTimeClick = 0;
    /**
     * Starts as true, so the remaining time stays hidden until a resume or a progress callback
     * reports that the upload is running.
     */
    private boolean mPaused = true;
    /**
     * Path of the photo last loaded into the background; null forces the next
     * updateBackgroundPhoto call to load.
     */
    private String mPreviousImageLocalFilePath;

    /**
     * A null albumId selects the basket flow, which changes the button texts and where onNextClick
     * goes.
     */
    public static Intent createIntent(Context context, String albumId, String albumStorage) {
        Intent intent = new Intent(context, CheckOutActivity.class);
        intent.putExtra(EXTRA_ALBUM_ID, albumId);
        intent.putExtra(EXTRA_ALBUM_STORAGE, albumStorage);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Keep screen on, while this view is active
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getActivityComponent().inject(this);

        // Album id and storage are read from the launch intent on every creation, including after
        // a restore.
        mAlbumId = getIntent().getStringExtra(EXTRA_ALBUM_ID);
        mAlbumStorage = getIntent().getStringExtra(EXTRA_ALBUM_STORAGE);

        if (mList == null) {
            mList = getPresenter().getPhotos(mAlbumId);
        }

        // Picks one of three stock backgrounds at random; updateBackgroundPhoto later replaces it
        // with the photo being uploaded.
        Random rand = new Random();
        switch (rand.nextInt(3)) {
            case 0:
                mBackground.setImageResource(R.drawable.upload1);
                break;
            case 1:
                mBackground.setImageResource(R.drawable.upload2);
                break;
            default:
                mBackground.setImageResource(R.drawable.upload3);
                break;
        }

        // getCurrentProgress divides by this count and updatePhotoProgress uses it as the
        // counter's upper bound.
        mPhotoTotal = mList.size();

        createAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(mAdapter);
        // Returning true consumes every touch, so the user cannot scroll the strip; only
        // scrollRecyclerView moves it.
        mRecyclerView.setOnTouchListener((v, event) -> //Disable touch events
                true);
        // With no item animator, the frequent setProgress updates redraw items without change
        // animations.
        mRecyclerView.setItemAnimator(null);

        // The basket flow uses its own forward label, and uses different wait and done texts when
        // the presenter's isEn check is true.
        if (mAlbumId == null) {
            mButtonForward.setText(R.string.check_out_forward_basket_button);
            if (getPresenter().isEn()) {
                mPleaseWaitText.setText(R.string.check_out_preparing_phoos);
                mCheckOutDone.setText(R.string.check_out_done_order_info);
            }
        }
    }

    private void createAdapter() {
        Integer screenWidth = Utils.getScreenWidth(this);
        Integer totalMarginSize = Utils.DPtoPX(TOTAL_MARGIN_SIZE, getResources());
        // Example: a screen 1080 px wide with a margin of 150 px gives (1080 - 150) / 5 = 186,
        // then + 1 = 187 px per thumbnail.
        int thumbSize = Math.round((screenWidth - totalMarginSize) / IMAGES_IN_SCREEN) + 1;

        mAdapter = new CheckOutAdapter(this, mList, thumbSize);

        // After a restore with mIsFinished set, the screen jumps straight to the done layout.
        if (mIsFinished) {
            sendProgressFinished();
        }
    }

    @Override public int getLayoutId() {
        return R.layout.activity_check_out;
    }

    @Override public int getContentResId() {
        return 0;
    }

    /**
     * The action bar is set up only after onCreate has finished and the layout is in place.
     */
    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setUpActionBar();
    }

    /**
     * Runs on each resume: it does nothing once the upload has finished, starts the upload only on
     * Wi-Fi, and otherwise asks the user through the dialog.
     */
    private void checkConnectionStatus() {
        if (mIsFinished) {
            return;
        }
        if (!getPresenter().haveNetworkConnection(this, "WIFI")) {
            showNoWifiAlertDialog();
        } else {
            mConnection = "WIFI";
            startPhotoUpload();
            photoUploadInProgress();
            mPaused = false;
        }
    }

    private void updatePhotoProgress() {
        // Shows a one-based counter capped at the total; for example, with 10 photos an index of 3
        // shows 4/10, and an index of 10 is capped to 10/10.
        int counter = mPhotoCurrent + 1;
        counter = (counter > mPhotoTotal) ? mPhotoTotal : counter;
        mPhotoProgress.setText(getString(R.string.check_out_photo_progress, counter, mPhotoTotal));
    }

    private void updateTimeProgress(int minute, int second) {
        // The time is hidden when there is no estimate (-1), when the upload is paused, or while
        // the first photo is still uploading.
        if (minute == -1 || mPaused || mPhotoCurrent == 0) {
            if (mTimeProgress.getVisibility() != View.GONE) {
                mTimeProgress.setVisibility(View.GONE);
            }
        } else {
            if (mTimeProgress.getVisibility() != View.VISIBLE) {
                mTimeProgress.setVisibility(View.VISIBLE);
            }
            // The text is rewritten only when the minute or second has changed.
            if (mMinute != minute || mSecond != second) {
                mMinute = minute;
                mSecond = second;
                mTimeProgress.setText(getString(R.string.check_out_time_progress, minute, second));
            }
        }
    }

    private void updateCircleProgress(long duration) {
        // Maps the percent to degrees; for example, 50% gives 180. The animation runs toward the
        // new angle, and setAngle records it as the final value.
        int angle = (int)(getCurrentProgress() * 3.6f);
        CircleAnimation anim = new CircleAnimation(mCircle, angle);
        anim.setDuration(duration);
        mCircle.startAnimation(anim);
        mCircle.setAngle(angle);
    }

    private void updatePercentProgress() {
        int procent = getCurrentProgress();
        mCircleInfo.setText(getString(R.string.check_out_procent_left, procent));
    }

    private int getCurrentProgress() {
        // Example: with 4 photos, index 1 and 50% gives (100 + 50) / 4 = 37; integer division
        // drops the fraction.
        return (mPhotoCurrent * 100 + mProgressCurrent) / mPhotoTotal;
    }

    /**
     * Reached from createAdapter, onUploadSuccess and updateProgress. It stops the background
     * timer and swaps the progress views for the done and forward layouts.
     */
    private void sendProgressFinished() {
        clearTimerHandler();

        mCircle.clearAnimation();
        if (mAlbumId == null) {
            mToolbarInfo.setVisibility(View.GONE);
        } else {
            mToolbarInfo.setText(R.string.check_out_forward_info);
        }
        mCircle.setVisibility(View.GONE);
        mDoneLayout.setVisibility(View.VISIBLE);
        mCircleInfo.setVisibility(View.INVISIBLE);
        mForwardLayout.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.INVISIBLE);

        // Guarded by mIsFinished so that upload_ended is logged once, and not again after a
        // restore.
        if (!mIsFinished) {
            mIsFinished = true;
            logAnalyticsEvent("upload_ended", getBundle());
        }

        //Disable KEEP_SCREEN_ON
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @OnClick(R.id.check_out_toolbar_info) protected void onButtonToolbarClick() {
        // The toolbar text acts as the forward action once every photo is done, and as pause or
        // resume before that.
        if (mPhotoCurrent == mPhotoTotal) {
            onNextClick();
        } else {
            onPauseResumeClick();
        }
    }

    @OnClick(R.id.check_out_forward_button) protected void onNextClick() {
        // Stops the service before leaving. The basket flow opens the summary screen; the album
        // flow returns a result to the caller.
        stopService(getUploadPhotoService());
        if (mAlbumId == null) {
            mNavigator.startSummaryMainActivity();
            mNavigator.finishActivity();
        } else {
            finishWithUploadFinishedResult();
        }
    }

    @OnClick(R.id.check_out_circle_info) protected void onPauseResumeClick() {
        // Ignored once every photo has been uploaded.
        if (mPhotoCurrent == mPhotoTotal) {
            return;
        }
        if (mPaused) {
            if (!getPresenter().haveNetworkConnection(this, "WIFI")) {
                showNoWifiAlertDialog();
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                // Debounce: with a last click at 10000 ms and now at 11500 ms, 10000 + 2000 -
                // 11500 = 500 > 0, so the click is dropped.
                if (mLastTimeClick + 2000 - currentTimeMillis > 0) {
                    return;
                }
                mLastTimeClick = currentTimeMillis;
                mConnection = "WIFI";
                photoUploadInProgress();
                mPaused = false;
                // Without a service instance, this starts and binds the service, and
                // onServiceConnected then starts the upload; otherwise the existing service is
                // resumed.
                if (mUploadServiceConnection.mService == null) {
                    startPhotoUpload();
                } else {
                    mUploadServiceConnection.mService.resumeUpload();
                    logAnalyticsEvent("upload_started", getBundle());
                }
            }
        } else {
            // mPaused is not changed here; it follows the paused flag in the next progress
            // callback from the service.
            if (mUploadServiceConnection.mService == null) {
                return;
            }
            mUploadServiceConnection.mService.pauseUpload();
            mTimeProgress.setVisibility(View.GONE);

            Bundle bundle = getBundle();
            bundle.putString("type", "user");
            logAnalyticsEvent("upload_paused", bundle);
        }
    }

    private void photoUploadPaused() {
        mToolbarInfo.setText(R.string.check_out_continue);
        mCircleInfo.setText(R.string.check_out_pause);
    }

    private void photoUploadInProgress() {
        mToolbarInfo.setText(R.string.check_out_pause);
        updatePercentProgress();
    }

    public void scrollRecyclerView(final int position) {

        // Scrolls at every fifth position. For example, position 5 scrolls to 9, which brings
        // items 5 to 9 into view. Progress changes are disabled for 300 ms during the scroll, and
        // because of the isProgressChangeEnabled check a repeat call in that window does nothing.
        if (position % 5 == 0 && position != 0 && mAdapter.isProgressChangeEnabled()) {
            mAdapter.disableProgressChanges();
            mRecyclerView.smoothScrollToPosition(position + 4);
            new Handler().postDelayed(() -> mAdapter.enableProgressChanges(), 300);
        }
    }

    /**
     * Pauses and stops the service, and logs a cancel only if photos were still pending. It then
     * finishes with the result flag if the upload had completed, or finishes plainly otherwise.
     */
    @Override public void onBackPressed() {
        if (mUploadServiceConnection.mService != null) {
            mUploadServiceConnection.mService.pauseUpload();
        }
        if (mPhotoCurrent != mPhotoTotal) {
            logAnalyticsEvent("upload_cancelled", getBundle());
        }

        stopService(getUploadPhotoService());
        if (mIsFinished) {
            finishWithUploadFinishedResult();
        } else {
            mNavigator.finishActivity();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so all menu selections are consumed here.
        return true;
    }

    /**
     * The dialog cannot be cancelled. No closes the screen. Yes opens the Wi-Fi settings when
     * there is neither a mobile nor a Wi-Fi connection; otherwise it records the connection type
     * and starts or resumes the upload.
     */
    public void showNoWifiAlertDialog() {
        new AlertDialog.Builder(this, R.style.DialogStyle).setMessage(R.string.checkout_no_wifi)
                                                          .setCancelable(false)
                                                          .setNegativeButton(R.string.check_out_no,
                                                              (dialog, id) -> mNavigator.finishActivity())
                                                          .setPositiveButton(R.string.check_out_yes,
                                                              (dialog, id) -> {
                                                                  if (!getPresenter().haveNetworkConnection(this, "MOBILE") &&
                                                                      !getPresenter().haveNetworkConnection(this, "WIFI")) {
                                                                      mNavigator.navigateToWifiSettings();
                                                                  } else {

                                                                      if (getPresenter().haveNetworkConnection(this, "WIFI")) {
                                                                          mConnection = "WIFI";
                                                                      } else {
                                                                          mConnection = "MOBILE";
                                                                      }
                                                                      // The service is started again when there is no
                                                                      // instance or the binding was dropped, for example
                                                                      // after onPause; startPhotoUpload itself returns
                                                                      // early when already bound or finished.
                                                                      if (mUploadServiceConnection.mService == null || !mServiceBound) {
                                                                          startPhotoUpload();
                                                                      } else {
                                                                          mUploadServiceConnection.mService.resumeUpload();
                                                                      }
                                                                  }
                                                              })
                                                          .create()
                                                          .show();
    }

    @Override public void onUploadSuccess() {
        sendProgressFinished();
    }

    /**
     * Maps errors to reactions: an auth error opens login; no connection shows a message and logs
     * a paused event with type network_error; a missing file shows its own message; anything else
     * shows the connection message and is reported to Crashlytics.
     */
    @Override public void onUploadError(Throwable throwable) {
        if (throwable instanceof PhotosRepositoryAuthRequiredException) {
            mNavigator.startLoginActivity();
        } else if (throwable instanceof NoInternetConnectionException) {
            showErrorView(mErrorView, getString(R.string.check_out_no_internet_connection));
            Bundle bundle = getBundle();
            bundle.putString("type", "network_error");
            logAnalyticsEvent("upload_paused", bundle);
        } else if (throwable instanceof FileNotFoundException) {
            showErrorView(mErrorView, getString(R.string.check_out_photo_not_found));
        } else {
            showErrorView(mErrorView, getString(R.string.check_out_no_internet_connection));
            Crashlytics.log("Photo upload");
            Crashlytics.logException(throwable);
        }
    }

    @Override
    public void onUploadProgress(int photoCurrent, int progressCurrent, boolean paused, String localFilePath) {
        updateProgress(photoCurrent, progressCurrent, paused, localFilePath);
    }

    /**
     * Receives the full state, including the remaining time, in one call and applies it with the
     * same steps as the progress callbacks.
     */
    @Override public void onAttachToService(int photoCurrent, int progressCurrent, int minutesLeft, int secondsLeft, boolean paused, String localFilePath) {
        updateProgress(photoCurrent, progressCurrent, paused, localFilePath);
        updateTimeLeft(minutesLeft, secondsLeft);
    }

    @Override public void updateTimeLeft(int minutesLeft, int secondsLeft) {
        updateTimeProgress(minutesLeft, secondsLeft);
    }

    private void updateProgress(int photoCurrent, int progressCurrent, boolean paused, String localFilePath) {
        // Any non-null path records the current photo and starts or re-arms the background timer.
        if (localFilePath != null) {
            mLocalFilePath = localFilePath;
            setUpUpdateBackgroundPhotoTimer();
        }

        // This compares the stored index, not the incoming one, so the done layout appears on the
        // first callback after mPhotoCurrent has reached the total.
        if (mPhotoCurrent == mPhotoTotal) {
            sendProgressFinished();
            return;
        }

        // Redraws only when the index or percent has changed, with a 250 ms circle animation.
        if (mPhotoCurrent != photoCurrent || mProgressCurrent != progressCurrent) {
            mPhotoCurrent = photoCurrent;
            mProgressCurrent = progressCurrent;
            updateCircleProgress(250);
            updatePhotoProgress();
            scrollRecyclerView(mPhotoCurrent);
            mAdapter.setProgress(photoCurrent, progressCurrent);
        }

        mPaused = paused;
        if (mPaused) {
            photoUploadPaused();
        } else {
            photoUploadInProgress();
        }
    }

    /**
     * On first use this loads the background at once and schedules a message. Each handled message
     * schedules the next one only if updateBackgroundPhoto actually loaded, so the loop stops when
     * the path stays the same. A later call then restarts it through the hasMessages check.
     */
    private void setUpUpdateBackgroundPhotoTimer() {
        if (mTimeHandler == null) {
            updateBackgroundPhoto();

            mTimeHandler = new Handler() {
                @Override public void handleMessage(Message msg) {
                    mTimeHandler.removeMessages(UPDATE_TIME_MSG);
                    if (updateBackgroundPhoto()) {
                        mTimeHandler.sendEmptyMessageDelayed(UPDATE_TIME_MSG, UPDATE_TIME_INTERVAL);
                    }
                }
            };
            mTimeHandler.sendEmptyMessageDelayed(UPDATE_TIME_MSG, UPDATE_TIME_INTERVAL);
        }
        // Right after the handler is created a message is already pending, so this branch runs
        // only for an existing handler whose loop has stopped.
        if (!mTimeHandler.hasMessages(UPDATE_TIME_MSG)) {
            updateBackgroundPhoto();
            mTimeHandler.sendEmptyMessageDelayed(UPDATE_TIME_MSG, UPDATE_TIME_INTERVAL);
        }
    }

    /**
     * Loads when nothing has been loaded yet, or when the path has changed and the view already
     * has a measured size. Memory and disk caching are both turned off. Returns false after the
     * activity is destroyed or when nothing was loaded.
     */
    private boolean updateBackgroundPhoto() {
        if (isDestroyed()) {
            return false;
        }

        boolean shouldUpdate = false;

        if (mPreviousImageLocalFilePath == null) {
            shouldUpdate = true;
        } else if (mPreviousImageLocalFilePath.compareTo(mLocalFilePath) != 0) {

            int backgroundWidth = mBackground.getWidth();

            int backgroundHeight = mBackground.getHeight();

            if (backgroundWidth > 0 && backgroundHeight > 0) {
                shouldUpdate = true;
            }
        }

        if (shouldUpdate) {
            mPreviousImageLocalFilePath = mLocalFilePath;
            Glide.with(this)
                 .load(mLocalFilePath)
                 .centerCrop()
                 .dontAnimate()
                 .skipMemoryCache(true)
                 .diskCacheStrategy(DiskCacheStrategy.NONE)
                 .into(mBackground);
        }
        return shouldUpdate;
    }

    /**
     * Starts the service only if it is not already running, and logs upload_started only in that
     * case. If startService throws IllegalStateException, the method returns without binding. In
     * every other case it binds, and the upload itself begins in onServiceConnected.
     */
    private void startPhotoUpload() {
        if (mIsFinished) {
            return;
        }

        //Do not bind the upload service twice
        if (mServiceBound) {
            return;
        }

        Intent service = getUploadPhotoService();

        if (!isUploadServiceRunning()) {
            try {
                startService(service);
            } catch (IllegalStateException e) {
                return;
            }
            logAnalyticsEvent("upload_started", getBundle());
        }
        bindService(service, mUploadServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private Intent getUploadPhotoService() {
        return new Intent(this, UploadPhotosService.class);
    }

    /**
     * Looks for UploadPhotosService by class name among the services ActivityManager reports as
     * running.
     */
    private boolean isUploadServiceRunning() {
        ActivityManager manager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
            Integer.MAX_VALUE)) {
            if (UploadPhotosService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override protected String getScreenTitle() {
        return " ";
    }

    @Override public void onResume() {
        super.onResume();
        setAnalyticsScreenName("UploadPhotos");
        // Posted to the view's queue, so the connection check runs after onResume has returned.
        mErrorView.post(this::checkConnectionStatus);
    }

    /**
     * network_type is "not_checked_yet" until mConnection is set; photo_count comes from the
     * adapter.
     */
    private Bundle getBundle() {
        String network_type = "not_checked_yet";
        if (mConnection != null) {
            network_type = (mConnection.compareTo("WIFI") == 0 ? "wifi" : "mobile");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("photo_count", mAdapter.getItemCount());
        bundle.putString("network_type", network_type);
        return bundle;
    }

    /**
     * Detaches the service listeners first so that no callbacks reach the paused screen, then
     * unbinds. The service is unbound but not stopped, so the upload can go on; an
     * IllegalArgumentException from unbindService is only printed.
     */
    @Override public void onPause() {
        mUploadServiceConnection.disconnectListeners();
        if (mServiceBound) {
            mServiceBound = false;
            try {
                unbindService(mUploadServiceConnection);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        clearTimerHandler();
        super.onPause();
    }

    /**
     * Also clears the previous path, so the next timer setup loads the background straight away.
     */
    private void clearTimerHandler() {
        if (mTimeHandler != null) {
            mTimeHandler.removeMessages(UPDATE_TIME_MSG);
            mTimeHandler = null;
            mPreviousImageLocalFilePath = null;
        }
    }

    private void finishWithUploadFinishedResult() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_UPLOAD_FINISHED, true);
        mNavigator.finishActivityWithResult(Activity.RESULT_OK, intent);
    }

    @Override public int getTextViewId() {
        return R.id.firebase;
    }

    /**
     * Keeps the bound service instance. mService stays set after a disconnect; only mServiceBound
     * is reset.
     */
    private class UploadServiceConnection implements ServiceConnection {

        private UploadPhotosService mService;

        @Override public void onServiceConnected(ComponentName name, IBinder service) {
            mServiceBound = true;
            UploadPhotosService.LocalBinder binder = (UploadPhotosService.LocalBinder)service;
            mService = binder.getService();
            // Each connection passes this activity as the listener, together with the album id and
            // storage, to startPhotosUpload.
            mService.startPhotosUpload(CheckOutActivity.this, mAlbumId, mAlbumStorage);
        }

        void disconnectListeners() {
            if (mService != null) {
                mService.disconnectListeners();
            }
        }

        @Override public void onServiceDisconnected(ComponentName name) {
            mServiceBound = false;
        }
    }
}
