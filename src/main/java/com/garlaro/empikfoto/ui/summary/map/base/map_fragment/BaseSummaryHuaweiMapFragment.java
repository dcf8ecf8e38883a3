/*
 * Hosts a Huawei map in a child map fragment and leaves the map's content to subclasses. The map
 * is requested 500 ms after the view is created, and again on start if no map has arrived yet.
 * When the map arrives, onMapReady sets it up, centres it on a fixed default point and calls
 * runAtStart. runAtStart installs marker clicks, asks the subclass for its points and then
 * restores the last selection, locates the user or frames all points. A non-null mHuaweiMap is the
 * single readiness flag, and it is cleared in onDestroyView. Subclass listeners are attached in
 * onResume and detached in onPause.
 */
package com.garlaro.empikfoto.ui.summary.map.base.map_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.huawei.hms.maps.CameraUpdate;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.SupportMapFragment;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivity;
import com.garlaro.empikfoto.ui.utils.HuaweiServiceUtil;
import com.garlaro.empikfoto.ui.utils.Utils;

import javax.inject.Inject;

public abstract class BaseSummaryHuaweiMapFragment<P extends BaseSummaryMapPresenter> extends BaseFragment<P> implements OnMapReadyCallback {

    @Inject
    protected Navigator mNavigator;
    /**
     * The marker shown as active; each click replaces it, and subclasses read or restore it
     * through the accessors below.
     */
    private Marker mLastMarker;
    @BindView(R.id.summary_map_point_info_layout)
    LinearLayout mInfoLayout;
    @BindView(R.id.summary_map_point_info_name)
    TextView mInfoName;
    @BindView(R.id.summary_map_point_info_address)
    TextView mInfoAddress;
    /**
     * True from a started map request until onMapReady, so a second delayed startMap (from
     * onStart) adds no second map fragment.
     */
    private boolean mIsStartingMap = false;
    private HuaweiMap mHuaweiMap;

    private HuaweiMap.OnCameraMoveListener mOnCameraMoveListener = new HuaweiMap.OnCameraMoveListener() {

        // Starts at -1 so the first camera move always records the zoom.
        private int previousZoomLevel = -1;

        @Override
        public void onCameraMove() {
            if (!isHuaweiMapReady())
                return;

            // The cast truncates, so a zoom of 5.8 counts as level 5.
            int zoomLevel = (int) mHuaweiMap.getCameraPosition().zoom;

            if (previousZoomLevel != zoomLevel) {
                previousZoomLevel = zoomLevel;
            }
        }
    };

    public HuaweiMap getHuaweiMap() {
        return mHuaweiMap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_summary_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The start is delayed by 500 ms rather than run inside onViewCreated.
        view.postDelayed(() -> startMap(), 500);
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        if (huaweiMap == null) {
            return;
        }
        try {
            // Resetting the flag first lets a later start run again if the map is lost.
            mIsStartingMap = false;
            mHuaweiMap = huaweiMap;
            mHuaweiMap.getUiSettings().setZoomControlsEnabled(false);
            mHuaweiMap.moveCamera(CameraUpdateFactory.newLatLngZoom(HuaweiServiceUtil.toLatLng(BaseSummaryMapPresenter.POLAND), 5));
            mHuaweiMap.setOnCameraMoveListener(mOnCameraMoveListener);

            runAtStart();

            // Pairs with the incrementIdling in startMap.
            decrementIdling();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isHuaweiMapReady()) {
            // Retries only while no map exists, and the mIsStartingMap guard makes this a no-op
            // while an earlier request is still pending.
            getView().postDelayed(() -> startMap(), 500);
        }
    }

    protected void runAtStart() {
        setUpMap();

        // Does nothing beyond setUpMap until the subclass reports its points loaded, so the
        // subclass must call runAtStart again once they arrive.
        if (isHuaweiMapReady() && isCollectionPointLoaded()) {
            addTemporaryListItems();

            // A restored selection gets the camera and the info panel; otherwise the user is
            // located, with all points framed first only when location permission is missing.
            if (hasLastTimeClickedPoint()) {
                mHuaweiMap.moveCamera(getLastTimeClickedPointCameraPosition());
                showInfoLayoutForLastClickedPoint();
                ((BaseSummaryMapActivity) getActivity()).hideProgress();
            } else {
                ((BaseSummaryMapActivity) getActivity()).hideProgress();
                if (((BaseSummaryMapActivity) getActivity()).checkLocationPermissions()) {
                    ((BaseSummaryMapActivity) getActivity()).locateUser(2);
                } else {
                    setZoomToShowAllPointsOnMap();
                    ((BaseSummaryMapActivity) getActivity()).locateUser(2);
                }
            }
            // Runs after the camera moves above, and only on the loaded-points path.
            enableUserLocation();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so callbacks arriving later see isHuaweiMapReady() as false.
        mHuaweiMap = null;
        super.onDestroyView();
    }

    protected void showInfoLayout(String name, String address) {
        mInfoName.setText(name);
        mInfoAddress.setText(address);
        mInfoLayout.setVisibility(View.VISIBLE);
        // Pairs with the incrementIdling in the marker click handler.
        decrementIdling();
    }

    protected void onLocationReceived(CameraUpdate cameraUpdate) {
        mHuaweiMap.animateCamera(cameraUpdate);
    }

    @SuppressWarnings("MissingPermission")
    public void enableUserLocation() {
        if (mHuaweiMap == null)
            return;

        try {
            // Shows the location layer and hides the built-in location button; the SecurityException
            // catch is what the MissingPermission suppression covers.
            mHuaweiMap.setMyLocationEnabled(true);
            mHuaweiMap.getUiSettings().setMyLocationButtonEnabled(false);
        } catch (SecurityException securityException) {
        }
    }

    private void startMap() {
        if (mIsStartingMap)
            return;

        try {
            // Balanced by decrementIdling in onMapReady.
            incrementIdling();
            FragmentManager fragmentManager = getChildFragmentManager();
            SupportMapFragment mapFragment = SupportMapFragment.newInstance();
            // replace, not add, so a retry swaps out any earlier map fragment in the container.
            fragmentManager.beginTransaction().replace(R.id.maps_fragment, mapFragment).commit();
            mapFragment.getMapAsync(this);
            mIsStartingMap = true;
        } catch (Exception e) {
            // The flag is cleared so a later onStart can try again.
            mIsStartingMap = false;
        }
    }

    private void setUpMap() {
        try {
            // Marker clicks are wired only once both the map and the points exist.
            if (isHuaweiMapReady() && isCollectionPointLoaded()) {
                mHuaweiMap.setOnMarkerClickListener(new HuaweiMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        incrementIdling();
                        Utils.hideKeyboard(getActivity());

                        if (mLastMarker != null) {
                            setLastClickedMarkerInActive(mLastMarker);
                        }
                        mLastMarker = marker;
                        setMarkerActive(marker);
                        // The tag holds the point's Integer id, which the subclass uses to fill
                        // the info panel.
                        if (marker.getTag() != null) {
                            showInfoLayout((Integer) marker.getTag());
                        }

                        // Centres on the tapped marker while keeping the current zoom.
                        mHuaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLastMarker.getPosition(), mHuaweiMap.getCameraPosition().zoom));
                        // Returning true consumes the click, so the map's default marker handling
                        // does not run.
                        return true;
                    }
                });
            }
        } catch (Exception ex) {
        }
    }


    public abstract void addTemporaryListItems();

    public abstract boolean hasLastTimeClickedPoint();

    public abstract CameraUpdate getLastTimeClickedPointCameraPosition();

    public abstract void showInfoLayoutForLastClickedPoint();

    public abstract void setMarkerInActive(Marker marker);

    public abstract void setMarkerActive(Marker marker);

    public abstract void showInfoLayout(Integer hnodelId);

    protected void setOnMapLoadedCallback(CameraUpdate CameraUpdate) {
        // Defers the camera move until the map has loaded, and rechecks readiness because the view
        // may be destroyed in between.
        mHuaweiMap.setOnMapLoadedCallback(() -> {
            if (isHuaweiMapReady()) {
                mHuaweiMap.animateCamera(CameraUpdate);
            }
        });
    }

    public abstract void setZoomToShowAllPointsOnMap();

    protected abstract boolean isCollectionPointLoaded();

    /**
     * The parameter shadows the field of the same name.
     */
    private void setLastClickedMarkerInActive(Marker mLastMarker) {
        if(null != mLastMarker) {
            setMarkerInActive(mLastMarker);
        }
    }

    protected boolean isHuaweiMapReady() {
        return mHuaweiMap != null;
    };

    protected void hideInfoLayout() {
        mInfoLayout.setVisibility(View.GONE);
    }

    public abstract void setListener();
    public abstract void removeListener();

    protected Marker getLastMarker() {
        return mLastMarker;
    }

    protected void setLastMarker(Marker lastMarker) {
        this.mLastMarker = lastMarker;
    }

    protected void onGeocodeResult(LatLngBounds.Builder boundsBuilder){
        // Pads the bounds by 60 dp, converted to pixels for the current screen.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), Utils.DPtoPX(60, getResources()));

        if(mHuaweiMap == null) return;

        mHuaweiMap.animateCamera(cameraUpdate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume registers once and each pause removes once, so the listeners stay balanced.
        setListener();
        setAnalyticsScreenName("CartPickupPlacesMap");
    }

    @Override
    public void onPause() {
        super.onPause();
        removeListener();
    }

}
