/*
 * Base screen that shows collection points on a map or as a list, locates the user and searches
 * places by text. onPostCreate picks a Google or Huawei map service. Locating runs from the
 * permission check to createLocationRequest, then the settings listener, then
 * startLocationUpdates, and ends in mServiceLocationListener, which accepts the first fix after
 * points are loaded and stops updates. Typed search text waits 500 ms before searchForDataResults
 * runs. Geocoding goes through the presenter, which calls back onGeocodeSuccess. Subclasses supply
 * the fragments and what happens with locations, searches and geocode results. Icepick keeps the
 * list flag, search text, location and geocoded address across recreation.
 */
package com.garlaro.empikfoto.ui.summary.map.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.mobile_services_map.ServiceLocationListener;
import com.garlaro.empikfoto.ui.base.mobile_services_map.ServiceLocationSettingsListener;
import com.garlaro.empikfoto.ui.summary.map.base.map_service.BaseSummaryGoogleMapService;
import com.garlaro.empikfoto.ui.summary.map.base.map_service.BaseSummaryHuaweiMapService;
import com.garlaro.empikfoto.ui.summary.map.base.map_service.BaseSummaryMapService;
import com.garlaro.empikfoto.ui.utils.MobileServicesUtil;
import com.garlaro.empikfoto.ui.utils.TestUtils;
import com.garlaro.empikfoto.ui.utils.Utils;

import icepick.State;

import javax.inject.Inject;

public abstract class BaseSummaryMapActivity<P extends BaseSummaryMapActivityPresenter> extends BaseActivity<P> implements BaseMapView {

    /**
     * Coarse and fine location are requested together, which matches the presenter's check that
     * needs both of them granted.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Request code for the locate-me button: a denial with this code is logged as a refusal and
     * shows an error.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 1;
    /**
     * Request code that is also handed to the Google map service. A denial with it is ignored
     * quietly, and activity results with it either restart the location request or show the
     * permission error.
     */
    public static final int LOCATION_PERMISSION_REQUEST_AUTO = 2;

    /**
     * Main-thread handler that runs the delayed search runnable.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Inject
    protected Navigator mNavigator;

    @State
    protected boolean mIsListFragmentShowed;

    @State
    protected String mSearchText;

    @State
    protected Location mLocation;

    @State
    protected Address mGeocodeAddress;

    @BindView(R.id.summary_toolbar_change_map)
    ImageView mToolbarImage;

    @BindView(R.id.progress)
    View progress;

    @BindView(R.id.invisibleClickableArea)
    View invisibleClickableArea;

    @BindView(R.id.summary_map_search_point)
    EditText mSearchPoint;

    @BindView(R.id.focus_layout)
    LinearLayout mFocusLayout;

    /**
     * Matches any text that contains at least one digit, e.g. "Main 12" matches and "Main" does
     * not. Matching text is sent to geocoding as a postal code.
     */
    protected static final String NUMBERS = ".*\\d.*";
    /**
     * Pending delayed search. Each text change cancels it and replaces it.
     */
    private Runnable mRunnable;
    /**
     * Left unset when the current mobile services are neither Google nor Huawei, because the
     * default branch in onPostCreate assigns nothing.
     */
    private BaseSummaryMapService mMapService;
    /**
     * The map service calls this when its location request is prepared, and it then starts
     * receiving updates.
     */
    private ServiceLocationSettingsListener mLocationSettingsListener = () -> {
        startLocationUpdates();
    };

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The service is chosen here, before any location call, because every location method goes
        // through mMapService.
        switch (MobileServicesUtil.getCurrentMobileServices(this)) {
            case GOOGLE:
                mMapService = new BaseSummaryGoogleMapService(this, LOCATION_PERMISSION_REQUEST_AUTO, getPresenter());
                break;
            case HUAWEI:
                mMapService = new BaseSummaryHuaweiMapService(this, getPresenter());
                break;
            default:
                break;
        }

        // The map with the last point is shown only on first creation. After recreation, the
        // restored flag only sets the toolbar icon.
        if (savedInstanceState == null) {
            showMapFragmentWithLastPoint();
        }

        // The icon shows the mode the button switches to: the map icon while the list is visible,
        // and the list icon while the map is visible.
        if (mIsListFragmentShowed) {
            mToolbarImage.setImageResource(R.drawable.ic_map);
        } else {
            mToolbarImage.setImageResource(R.drawable.ic_list);
        }

        searchEditTextLoseFocus();
        mSearchPoint.addTextChangedListener(mTextWatcher);
    }

    public abstract void showMapFragment();

    public abstract void showMapFragmentWithLastPoint();

    public abstract void enableUserLocation();

    public abstract void showListFragment();

    public abstract void onLocationReceived(Location location);

    public abstract void searchForDataResults(String objectResults);

    public abstract void onGeocodeSuccess();

    public abstract boolean arePointsLoaded();

    @OnClick(R.id.summary_toolbar_change_map)
    public void onChangeMapClicked() {
        // Toggles are ignored while progress is visible, so the mode cannot change during a
        // location lookup or while points load.
        if (progress.getVisibility() == View.VISIBLE) return;

        // In list mode, a click sets the list icon, shows the map and then clears the flag. In map
        // mode, the reverse happens.
        if (mIsListFragmentShowed) {
            mToolbarImage.setImageResource(R.drawable.ic_list);
            showMapFragment();
            mIsListFragmentShowed = false;
        } else {
            mToolbarImage.setImageResource(R.drawable.ic_map);
            showListFragment();
            mIsListFragmentShowed = true;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. If the list was showing, the flag and icon return
        // to map mode.
        super.onBackPressed();
        if (mIsListFragmentShowed) {
            mToolbarImage.setImageResource(R.drawable.ic_list);
            mIsListFragmentShowed = false;
        }
    }

    @OnClick(R.id.summary_map_locate_me)
    protected void onLocateMeClicked() {
        locateUser(LOCATION_PERMISSION_REQUEST);
    }

    /**
     * Starts locating when permissions are held, otherwise asks for them with the given code. The
     * code decides how a later denial is handled.
     */
    public void locateUser(int requestCode) {
        // Under an Espresso test, a fixed location is delivered instead and nothing else runs.
        if (provideLocationOnTest()) {
            return;
        }
        hideKeyboard();

        boolean permissionGranted = getPresenter().checkIfLocationPermissionGranted(this);

        // With both permissions, the request uses a 500 ms interval and a 250 ms fastest interval.
        // Without them, onRequestPermissionsResult continues the flow.
        if (permissionGranted) {
            showProgress();
            createLocationRequest(500, 250);
            enableUserLocation();
            logAnalyticsEvent("autolocate_user", null);
        } else {
            ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, requestCode);
        }
    }

    public boolean checkLocationPermissions() {
        return getPresenter().checkIfLocationPermissionGranted(this);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the two location request codes are handled here. Other codes are left to the
        // superclass.
        if (requestCode == LOCATION_PERMISSION_REQUEST || requestCode == LOCATION_PERMISSION_REQUEST_AUTO) {
            Bundle bundle = new Bundle();
            // Only the first result is checked, which is coarse location given the order in
            // LOCATION_PERMISSIONS. An empty result array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showProgress();
                createLocationRequest(500, 250);
                bundle.putString("accepted", "yes");
                mMapService.checkLocationForAnalytics();
                logAnalyticsEvent("geolocation_acceptance", bundle);
            } else {
                // A denial with the automatic code logs nothing and shows no error.
                if (requestCode == LOCATION_PERMISSION_REQUEST) {
                    bundle.putString("accepted", "no");
                    logAnalyticsEvent("geolocation_acceptance", bundle);
                    showErrorView(mFocusLayout, R.string.summary_map_no_location_permission);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result repeats the location request, a cancel shows the permission error, and any
        // other result code does nothing.
        if (requestCode == LOCATION_PERMISSION_REQUEST_AUTO) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    createLocationRequest(500, 250);
                    break;
                case Activity.RESULT_CANCELED:
                    showErrorView(mFocusLayout, R.string.summary_map_no_location_permission);
                    break;
            }
        }
    }

    /**
     * A SecurityException is printed and otherwise ignored, so no updates arrive and the progress
     * shown by createLocationRequest stays.
     */
    public void startLocationUpdates() {
        try {
            mMapService.startLocationUpdates(mServiceLocationListener);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private ServiceLocationListener mServiceLocationListener = new ServiceLocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Fixes that arrive before points are loaded are dropped and updates keep running. The
            // first fix after loading replaces any geocoded address, goes to onLocationReceived,
            // and then updates stop and progress hides.
            if (arePointsLoaded()) {
                deleteGeocodeLocationData();
                mLocation = location;
                onLocationReceived(mLocation);
                stopLocationUpdates();
                hideProgress();
            }
        }
    };

    /**
     * Any exception while removing updates is swallowed, so onDestroy still reaches the superclass
     * call.
     */
    private void stopLocationUpdates() {
        try {
            mMapService.removeLocationUpdates();
        } catch (Exception e) {
        }
    }

    /**
     * Shows progress, which stays until mServiceLocationListener accepts a fix.
     */
    private void createLocationRequest(long interval, long fastestInterval) {
        mMapService.prepareLocationRequest(interval, fastestInterval, mLocationSettingsListener);
        showProgress();
    }

    /**
     * Logs the query as event search_place with the key search_term.
     */
    protected void logSearchToFirebase(String searchQuery) {
        Bundle bundle = new Bundle();
        bundle.putString("search_term", searchQuery);
        logAnalyticsEvent("search_place", bundle);
    }

    /**
     * Only Done searches at once, hides the keyboard and clears focus. Returning false leaves
     * other actions to the editor's default handling.
     */
    @OnEditorAction(R.id.summary_map_search_point)
    public boolean onDoneClick(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            searchForDataResults(mSearchPoint.getText().toString());
            Utils.hideKeyboard(mSearchPoint);
            searchEditTextLoseFocus();
            return true;
        }
        return false;
    }

    /**
     * Every failure shows the same connection error, whatever the throwable.
     */
    @Override
    public void onCollectionPointError(Throwable throwable) {
        showErrorView(mFocusLayout, getString(R.string.common_connection_error));
    }

    private void searchEditTextLoseFocus() {
        mSearchPoint.clearFocus();
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Each edit cancels the pending search and schedules a new one 500 ms later, so typing
        // "abc" quickly leads to one search for "abc". mSearchText changes only when that search
        // runs.
        @Override
        public void afterTextChanged(Editable s) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = () -> {
                mSearchText = s.toString();
                searchForDataResults(mSearchText);
            };

            mHandler.postDelayed(mRunnable, 500);
        }
    };

    public void hideSearchEditText() {
        mSearchPoint.setVisibility(View.GONE);
    }

    /**
     * Clears the geocoded address. It is called when a device location is accepted.
     */
    protected void deleteGeocodeLocationData() {
        mGeocodeAddress = null;
    }

    /**
     * Does nothing without a Geocoder. On Huawei the text is sent unchanged. Otherwise, text with
     * a digit becomes "postalCode=" plus the normalized code, and ", PL" is appended, so "Krakow"
     * is sent as "Krakow, PL".
     */
    protected void getGeocodeLocation(String objectToGeocode) {
        if (!Geocoder.isPresent()) return;

        if (MobileServicesUtil.getCurrentMobileServices(this) == MobileServicesUtil.MobileServices.HUAWEI) {
            getPresenter().getAddress(objectToGeocode);
        } else {
            if (objectToGeocode.matches(NUMBERS)) {
                String normalizedPostalCode = Utils.normalizePostalCode(objectToGeocode);
                String newPostalCode = "postalCode=" + Utils.normalizedPostalCodeToGeocode(normalizedPostalCode);
                objectToGeocode = newPostalCode;
            }

            objectToGeocode += ", PL";

            getPresenter().getAddress(objectToGeocode);
        }
    }

    /**
     * A null address is ignored, which keeps the previous geocoded address and skips the subclass
     * callback.
     */
    @Override
    public void onGeocodeSuccess(Address address) {
        if (address != null) {
            mGeocodeAddress = address;
            onGeocodeSuccess();
        }
    }

    /**
     * Returns true only under Espresso. It first delivers a fixed coordinate straight to
     * onLocationReceived, with no permission check or updates.
     */
    private boolean provideLocationOnTest() {
        if (TestUtils.isRunningEspressoTest()) {
            Location location = new Location("");
            location.setLatitude(50.088483);
            location.setLongitude(19.896141);

            onLocationReceived(location);

            return true;
        }

        return false;
    }

    /**
     * Progress stays visible after resume until points are loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (arePointsLoaded()) {
            hideProgress();
        } else {
            showProgress();
        }
    }

    /**
     * Location updates are removed before the superclass tears the activity down.
     */
    @Override
    public void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }

    /**
     * The progress view and invisibleClickableArea are always shown and hidden together.
     */
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
        invisibleClickableArea.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
        invisibleClickableArea.setVisibility(View.GONE);
    }

    @Override
    public int getTextViewId() {
        return R.id.firebase;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_summary_map;
    }

    @Override
    public int getContentResId() {
        return R.id.summary_map_container;
    }
}
