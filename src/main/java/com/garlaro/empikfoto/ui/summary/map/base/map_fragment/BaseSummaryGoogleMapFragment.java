/*
 * Hosts a child map fragment, waits for the map asynchronously, centres it on the presenter's
 * POLAND location and, once subclasses report their points loaded, clusters them with a
 * ClusterManager. Tapping a single marker highlights it and shows a name and address panel.
 * Tapping a cluster zooms to fit its items. Subclasses provide the data, marker styling, cluster
 * renderer and listeners, which are registered in onResume and removed in onPause. incrementIdling
 * and decrementIdling bracket the asynchronous steps: map loading, camera animations and marker
 * taps. mGoogleMap is set in onMapReady and nulled in onDestroyView, and isGoogleMapReady guards
 * the callbacks against that window.
 */
package com.garlaro.empikfoto.ui.summary.map.base.map_fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.summary.listener.SummaryClusterListener;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivity;
import com.garlaro.empikfoto.ui.summary.model.CustomClusterMarker;
import com.garlaro.empikfoto.ui.utils.CustomCridSizeBasedAlgorithm;
import com.garlaro.empikfoto.ui.utils.GoogleServiceUtil;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.Collection;

import javax.inject.Inject;

import icepick.State;

public abstract class BaseSummaryGoogleMapFragment<P extends BaseSummaryMapPresenter> extends BaseFragment<P> implements OnMapReadyCallback, ClusterManager.OnClusterItemClickListener, SummaryClusterListener {

    /**
     * With a minimum of 2, the renderer draws any group of two or more nearby items as one cluster
     * icon instead of separate markers.
     */
    private final static int MIN_CLUSTER_SIZE = 2;

    @Inject
    protected Navigator mNavigator;

    /**
     * Stays null until setUpCluster finds both the map and the points ready, so code using it
     * checks for null.
     */
    protected ClusterManager<CustomClusterMarker> mClusterManager;

    @State
    protected CameraPosition mCameraPosition;

    @BindView(R.id.summary_map_point_info_layout)
    LinearLayout mInfoLayout;

    @BindView(R.id.summary_map_point_info_name)
    TextView mInfoName;

    @BindView(R.id.summary_map_point_info_address)
    TextView mInfoAddress;

    protected DefaultClusterRenderer mCustomClusterRenderer;

    private GoogleMap mGoogleMap;

    private CustomClusterMarker mLastClusterMarker;

    /**
     * Builds bounds covering every item in the tapped cluster and animates to them with 50 dp of
     * padding. Returning true marks the tap as handled.
     */
    private ClusterManager.OnClusterClickListener mOnClusterClickListener = new ClusterManager.OnClusterClickListener<CustomClusterMarker>() {
        @Override
        public boolean onClusterClick(Cluster<CustomClusterMarker> cluster) {

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (CustomClusterMarker item : cluster.getItems()) {
                builder.include(item.getPosition());
            }
            // Get the LatLngBounds
            final LatLngBounds bounds = builder.build();

            // Animate camera to the bounds
            final int paddingInPx = Utils.DPtoPX(50, getResources());
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, paddingInPx);
            mGoogleMap.animateCamera(cu);
            return true;
        }
    };

    private GoogleMap.OnCameraMoveListener mOnCameraMoveListener = new GoogleMap.OnCameraMoveListener() {
        // Starts at -1 so the first camera move always triggers a recluster.
        private int previousZoomLevel = -1;

        @Override
        public void onCameraMove() {

            if (!isGoogleMapReady()) {
                return;
            }

            mCameraPosition = mGoogleMap.getCameraPosition();

            // Truncating the zoom means reclustering only happens when the whole zoom level
            // changes. For example, 5.3 to 5.9 stays at level 5 and does nothing, while 5.9 to 6.1
            // reaches level 6 and reclusters.
            int zoomLevel = (int) mGoogleMap.getCameraPosition().zoom;

            if (zoomLevel != previousZoomLevel && mClusterManager != null) {
                previousZoomLevel = zoomLevel;
                mClusterManager.cluster();
            }
        }
    };

    /**
     * Both a finished and a cancelled animation release the idling count taken before the
     * animation started.
     */
    private GoogleMap.CancelableCallback mTestCancelableCallBack = new GoogleMap.CancelableCallback() {
        @Override
        public void onFinish() {
            decrementIdling();
        }

        @Override
        public void onCancel() {
            decrementIdling();
        }
    };

    @Override
    public View onCreateView(
            final LayoutInflater layoutInflater,
            final ViewGroup viewGroup,
            final Bundle savedInstanceState) {

        return layoutInflater.inflate(R.layout.fragment_summary_map, viewGroup, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Increments the idling count, which onMapReady later decrements once the map is
        // delivered.
        startMap();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        if (googleMap == null) {
            return;
        }

        mGoogleMap = googleMap;
        // Every map starts on the presenter's POLAND location at zoom level 5 before any points or
        // the user's location move it.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(GoogleServiceUtil.toLatLng(BaseSummaryMapPresenter.POLAND), 5));
        mGoogleMap.setOnCameraMoveListener(mOnCameraMoveListener);

        runAtStart();
        decrementIdling();
    }

    /**
     * Runs only when the map is ready and the points are loaded. If a point was clicked before, it
     * restores that camera and panel. Otherwise it asks the activity to locate the user, after
     * first zooming to fit all points when location permission is missing. Both branches hide the
     * activity's progress indicator.
     */
    protected void runAtStart() {
        setUpCluster();
        if (isGoogleMapReady() && isCollectionPointLoaded()) {
            addTemporaryListItems();
            if (hasLastTimeClickedPoint()) {
                mGoogleMap.moveCamera(getLastTimeClickedPointCameraPosition());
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

            // The my-location layer is turned on, but the map's built-in locate button is hidden.
            enableUserLocation();
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
    }

    public void enableUserLocation() {
        if (mGoogleMap == null) {
            return;
        }
        // Without location permission setMyLocationEnabled throws a SecurityException. Swallowing
        // it leaves the map working without the location layer.
        try {
            mGoogleMap.setMyLocationEnabled(true);
        } catch (SecurityException se) {
            // Do nothing
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling the map makes isGoogleMapReady false, so later camera moves and map-loaded
        // callbacks do nothing.
        mGoogleMap = null;
        super.onDestroyView();
    }

    protected void showInfoLayout(final String pointName, final String pointAddress) {
        mInfoName.setText(pointName);
        mInfoAddress.setText(pointAddress);
        mInfoLayout.setVisibility(View.VISIBLE);
        // Releases the idling count taken when a marker was tapped.
        decrementIdling();
    }

    protected void onLocationReceived(final CameraUpdate cameraUpdate) {
        incrementIdling();
        mGoogleMap.animateCamera(cameraUpdate, mTestCancelableCallBack);
    }

    private void startMap() {
        incrementIdling();
        final FragmentManager fragmentManager = getChildFragmentManager();

        final SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        fragmentManager.beginTransaction()
                .replace(R.id.maps_fragment, mapFragment)
                .commit();

        // The map arrives asynchronously through onMapReady on this fragment.
        mapFragment.getMapAsync(this);
    }

    private void setUpCluster() {
        if (isGoogleMapReady() && isCollectionPointLoaded()) {
            mClusterManager = new ClusterManager<>(getActivity(), mGoogleMap);
            // The cluster manager reclusters when the camera stops. It also receives marker taps
            // and passes them on as single-item or cluster clicks to the two listeners set next.
            mGoogleMap.setOnCameraIdleListener(mClusterManager);
            mGoogleMap.setOnMarkerClickListener(mClusterManager);
            mClusterManager.setOnClusterItemClickListener(this);
            mClusterManager.setOnClusterClickListener(mOnClusterClickListener);

            mCustomClusterRenderer = getClusterRenderer(getActivity(), mGoogleMap, mClusterManager, this);
            mCustomClusterRenderer.setMinClusterSize(MIN_CLUSTER_SIZE);
            mClusterManager.setRenderer(mCustomClusterRenderer);
            // The grid algorithm replaces the library's default before any items are rendered.
            mClusterManager.setAlgorithm(new CustomCridSizeBasedAlgorithm<>());
        }
    }

    protected void setOnMapLoadedCallback(final CameraUpdate cameraUpdate) {
        // The animation waits until the map reports that it has loaded. The readiness check skips
        // it if the view was destroyed in the meantime.
        mGoogleMap.setOnMapLoadedCallback(() -> {
            if (isGoogleMapReady()) {
                mGoogleMap.animateCamera(cameraUpdate);
            }
        });
    }

    @Override
    public boolean onClusterItemClick(final ClusterItem clusterItem) {
        incrementIdling();

        Utils.hideKeyboard(getActivity());
        // The previous item may currently be drawn inside a cluster, in which case the renderer
        // returns no marker; setLastClickedMarkerInActive skips that null.
        if (mLastClusterMarker != null) {
            setLastClickedMarkerInActive(mCustomClusterRenderer.getMarker(mLastClusterMarker));
        }

        mLastClusterMarker = (CustomClusterMarker) clusterItem;

        setMarkerActive(mCustomClusterRenderer.getMarker(clusterItem));

        showInfoLayout((mLastClusterMarker).id());

        // Centres on the tapped item at the current zoom. Returning true stops the default marker
        // tap handling.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLastClusterMarker.getPosition(), mGoogleMap.getCameraPosition().zoom));

        return true;
    }

    private void setLastClickedMarkerInActive(final Marker lastClickedMarker) {
        if (lastClickedMarker != null) {
            setMarkerInActive(lastClickedMarker);
        }
    }

    @Override
    public void hideMarkerLayoutInfo() {
        // The last marker is forgotten even when the views are already unbound and the panel
        // cannot be hidden.
        mLastClusterMarker = null;

        if (mInfoLayout == null) {
            return;
        }

        if (mInfoLayout.getVisibility() != View.GONE) {
            hideInfoLayout();
        }
    }

    @Override
    public void hideMarkerLayoutInfo(final Collection<CustomClusterMarker> markerList) {
        if (mLastClusterMarker == null) {
            return;
        }

        // Hides the panel only when the given markers include the one whose info is showing.
        if (markerList.contains(mLastClusterMarker)) {
            hideMarkerLayoutInfo();
        }
    }

    protected boolean isGoogleMapReady() {
        return mGoogleMap != null;
    }

    protected void hideInfoLayout() {
        mInfoLayout.setVisibility(View.GONE);
    }

    protected void onGeocodeResult(final LatLngBounds.Builder boundsBuilder) {
        // The CameraUpdate is built before the map check, so build() throws if the builder was
        // given no points, even when the map is gone.
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), Utils.DPtoPX(60, getResources()));

        if (mGoogleMap == null) {
            return;
        }

        // The idling count taken here is released by the cancelable callback when the animation
        // finishes or is cancelled.
        incrementIdling();
        mGoogleMap.animateCamera(cameraUpdate, mTestCancelableCallBack);
    }

    public abstract void showInfoLayout(Integer id);

    @Override
    public void setLastMarker(CustomClusterMarker marker) {
        mLastClusterMarker = marker;
    }

    protected abstract boolean isCollectionPointLoaded();

    public abstract void setMarkerInActive(Marker marker);

    public abstract void setMarkerActive(Marker marker);

    public abstract void addTemporaryListItems();

    public abstract DefaultClusterRenderer getClusterRenderer(Context context, GoogleMap googleMap, ClusterManager<CustomClusterMarker> clusterManager, SummaryClusterListener listener);

    public abstract void showInfoLayoutForLastClickedPoint();

    public abstract boolean hasLastTimeClickedPoint();

    public abstract CameraUpdate getLastTimeClickedPointCameraPosition();

    public abstract void setZoomToShowAllPointsOnMap();

    /**
     * Registers listeners when the fragment resumes
     */
    public abstract void setListener();

    /**
     * Unregisters listeners when the fragment pauses
     */
    public abstract void removeListener();

    @Override
    public void onResume() {
        super.onResume();

        setListener();

        // The analytics screen name is reported on every resume.
        setAnalyticsScreenName("CartPickupPlacesMap");
    }

    @Override
    public void onPause() {
        super.onPause();

        removeListener();
    }
}
