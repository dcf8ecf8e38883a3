/*
 * Shows collection points as clustered markers on a Google map and lets the user pick one, which
 * is returned to the calling activity as the result. Point lists arrive through the hosting
 * activity's callbacks (API connect, search, location, geocode). addItems rebuilds the cluster
 * from each list and replaces mTemporaryList, whose indices double as marker ids, so a selected
 * position maps straight back to a list entry. The presenter sorts distances and restyles markers,
 * and the base fragment owns the map, the cluster manager and the camera helpers. Each factory
 * seeds a different starting state: a previously chosen point, or a list with a camera position.
 */
package com.garlaro.empikfoto.ui.summary.map.empik.map_fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;

import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.ui.summary.listener.SummaryClusterListener;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryGoogleMapFragment;
import com.garlaro.empikfoto.ui.summary.map.empik.EmpikClusterRenderer;
import com.garlaro.empikfoto.ui.summary.map.empik.EmpikSummaryMapActivity;
import com.garlaro.empikfoto.ui.summary.map.empik.EmpikUserLocationListener;
import com.garlaro.empikfoto.ui.summary.model.CustomClusterMarker;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(EmpikSummaryGoogleMapFragmentrPresenter.class)
public class EmpikSummaryGoogleMapFragment extends BaseSummaryGoogleMapFragment<EmpikSummaryGoogleMapFragmentrPresenter> implements EmpikUserLocationListener {

    /**
     * Points currently on the map. It is null until a list arrives, which keeps
     * isCollectionPointLoaded false and stops addItems from drawing anything.
     */
    @State ArrayList<EmpikCollectionPointData> mTemporaryList;
    /**
     * Point chosen in an earlier session: it drives the initial camera, is handed to the renderer,
     * and is the fallback result on save.
     */
    @State EmpikCollectionPointData mLastTimeClickedEmpikPoint;
    /**
     * Index into mTemporaryList of the marker whose info was last shown; unlike the two fields
     * above, it is not kept across recreation.
     */
    private Integer mLastItemIdSelected;
    /**
     * Kept so that hideMarkerLayoutInfo can reset the renderer's last point; it is set only in
     * getClusterRenderer, so that method must run first.
     */
    private EmpikClusterRenderer renderer;

    public static EmpikSummaryGoogleMapFragment create(EmpikCollectionPointData lastClickedPoint) {
        EmpikSummaryGoogleMapFragment result = new EmpikSummaryGoogleMapFragment();
        result.mLastTimeClickedEmpikPoint = lastClickedPoint;
        return result;
    }

    public static EmpikSummaryGoogleMapFragment create(List<EmpikCollectionPointData> temporaryList, CameraPosition cameraPosition) {
        EmpikSummaryGoogleMapFragment result = new EmpikSummaryGoogleMapFragment();
        result.mTemporaryList = new ArrayList<>(temporaryList);
        result.mCameraPosition = cameraPosition;
        return result;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and supplies the navigator that onSaveClick uses.
        getFragmentComponent().inject(this);
    }

    @Override public void setListener() {
        ((EmpikSummaryMapActivity)getActivity()).setListener(this);
    }

    @Override public void removeListener() {
        ((EmpikSummaryMapActivity)getActivity()).removeListener(this);
    }

    @Override public void addTemporaryListItems() {
        addItems(mTemporaryList);
    }

    @Override public boolean hasLastTimeClickedPoint() {
        return mLastTimeClickedEmpikPoint != null;
    }

    /**
     * Coordinates are stored as strings and parsed here. Call this only when
     * hasLastTimeClickedPoint is true, because a null point throws.
     */
    @Override public CameraUpdate getLastTimeClickedPointCameraPosition() {
        return CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(mLastTimeClickedEmpikPoint.lat()), Double.parseDouble(mLastTimeClickedEmpikPoint.lon())), 15);
    }

    /**
     * Position is the marker id, which addItems set to the point's index in mTemporaryList, so the
     * lookup finds the same point; the index is also remembered for onSaveClick.
     */
    @Override public void showInfoLayout(Integer position) {
        mLastItemIdSelected = position;
        showInfoLayout(mTemporaryList.get(position));
    }

    @Override public void showInfoLayoutForLastClickedPoint() {
        showInfoLayout(mLastTimeClickedEmpikPoint);
    }

    private void showInfoLayout(EmpikCollectionPointData pointData) {
        showInfoLayout(pointData.name(),
                pointData.street() + "\n" + pointData.postalCode() + " " + pointData.city());
    }

    @Override public void onLocationReceived(List<EmpikCollectionPointData> data, Location location) {
        // Ignores results that arrive after the fragment is detached.
        if (getActivity() == null) return;

        LatLng latLng = findNearestEmpikPoint(data, location.getLatitude(), location.getLongitude());
        // The camera moves only when the map is ready and a nearest point was found.
        if (isGoogleMapReady() && latLng != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15);
            incrementIdling();
            onLocationReceived(cameraUpdate);
        }
    }

    @Override public void enableUserLocation() {
        super.enableUserLocation();
    }

    // Shows the given points and returns the position of the one closest to the given coordinates.
    private LatLng findNearestEmpikPoint(List<EmpikCollectionPointData> data, Double latitude, Double longitude) {
        if (data == null) return null;
        addItems(data);
        // addItems replaces the list only when the map and a list are already present, so if
        // nothing was loaded yet there is nothing to measure.
        if (mTemporaryList == null) return null;
        hideInfoLayout();
        // Maps point id to straight-line distance in metres; points sharing an id collapse to one
        // entry, the last one written.
        Map<Integer, Float> unsortedSet = new LinkedHashMap<>();
        for (EmpikCollectionPointData pointData : mTemporaryList) {
            float[] results = new float[1];
            Location.distanceBetween(latitude, longitude, Double.parseDouble(pointData.lat()), Double.parseDouble(pointData.lon()), results);
            unsortedSet.put(pointData.id(), results[0]);
        }
        // The first key of the presenter's sorted map is taken as the nearest point; an empty list
        // leaves no keys and yields null.
        Map<Integer, Float> sortedSet = getPresenter().sortByFloatValue(unsortedSet);
        final List<Integer> keys = new ArrayList<>(sortedSet.keySet());
        if (!keys.isEmpty()) {
            EmpikCollectionPointData pointData = null;
            int id = keys.get(0);
            // Looks the id back up in the list; with duplicate ids the last match wins.
            for (EmpikCollectionPointData pd : mTemporaryList) {
                if (pd.id() == id)
                    pointData = pd;
            }

            if (pointData == null) return null;
            double latitudeNearest = Double.parseDouble(pointData.lat());
            double longitudeNearest = Double.parseDouble(pointData.lon());
            return new LatLng(latitudeNearest, longitudeNearest);
        }
        return null;
    }

    /**
     * Does nothing unless the map is ready and a list already exists, so the first list must come
     * from onAPIConnect or a factory. Otherwise it clears the cluster, gives each marker its list
     * index as id and the point id as title, stores the points in the same order, and reclusters.
     * Example: items [A, B] give markers 0 and 1, and showInfoLayout(1) then shows B.
     */
    private void addItems(List<EmpikCollectionPointData> items) {
        if (isGoogleMapReady() && isCollectionPointLoaded()) {
            mClusterManager.clearItems();

            List<CustomClusterMarker> clusterMarkers = new ArrayList<>();
            mTemporaryList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                LatLng place = new LatLng(Double.parseDouble(items.get(i).lat()), Double.parseDouble(items.get(i).lon()));
                clusterMarkers.add(CustomClusterMarker.builder().id(i)
                        .position(place).title(items.get(i).id().toString()).snippet(null)
                        .build());
                mTemporaryList.add(items.get(i));
            }

            mClusterManager.addItems(clusterMarkers);
            mClusterManager.cluster();
        }
    }

    @Override protected boolean isCollectionPointLoaded() {
        return mTemporaryList != null;
    }

    @OnClick(R.id.summary_map_point_save) public void onSaveClick() {
        // A marker tapped in this session wins over the earlier chosen point; if neither exists,
        // the result extra is null.
        EmpikCollectionPointData collectionPointData = mLastItemIdSelected != null ? mTemporaryList.get(mLastItemIdSelected) : mLastTimeClickedEmpikPoint;
        Intent intent = new Intent();
        intent.putExtra("pointData", collectionPointData);
        mNavigator.finishActivityWithResult(Activity.RESULT_OK, intent);
    }

    @Override public void onAPIConnect(List<EmpikCollectionPointData> temporaryList) {
        // The list is set before runAtStart so that isCollectionPointLoaded is true and addItems
        // can draw it.
        mTemporaryList = new ArrayList<>(temporaryList);
        runAtStart();
    }

    @Override public void onSearchSuccessful(List<EmpikCollectionPointData> temporaryList) {
        // Clears the open info panel and the renderer's last point before the new results replace
        // the markers.
        hideMarkerLayoutInfo();
        addItems(temporaryList);
        setZoomToShowAllPointsOnMap();
    }

    @Override public void hideMarkerLayoutInfo() {
        super.hideMarkerLayoutInfo();
        renderer.setLastPoint(null);
    }

    @Override public void setZoomToShowAllPointsOnMap() {
        // A missing or empty list leaves nothing to frame.
        if (mTemporaryList == null || mTemporaryList.isEmpty()) return;
        if (isGoogleMapReady()) {
            final LatLngBounds.Builder builder = new LatLngBounds.Builder();
            int count = 0;
            for (EmpikCollectionPointData point : mTemporaryList) {
                builder.include(new LatLng(Double.parseDouble(point.lat()), Double.parseDouble(point.lon())));
                count++;
            }
            final LatLngBounds bounds = builder.build();
            CameraUpdate cameraUpdate = null;
            // One point gives bounds with no extent, so the camera centres on it at a fixed zoom
            // of 16; more points fit the bounds with 30 dp of padding converted to pixels.
            if (count == 1) {
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(mTemporaryList.get(0).lat()), Double.parseDouble(mTemporaryList.get(0).lon())), 16);
            } else {
                cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, Utils.DPtoPX(30, getResources()));
            }
            // The update is passed to setOnMapLoadedCallback rather than applied directly, because
            // a bounds-based update needs the map laid out.
            setOnMapLoadedCallback(cameraUpdate);
        }
    }

    @Override public void setMarkerActive(Marker marker) {
        getPresenter().setMarketActive(marker);
    }

    @Override public void setMarkerInActive(Marker marker) {
        getPresenter().setMarkerInActive(marker);
    }

    @Override public DefaultClusterRenderer getClusterRenderer(Context context, GoogleMap googleMap,
            ClusterManager<CustomClusterMarker> clusterManager, SummaryClusterListener listener) {
        renderer = new EmpikClusterRenderer(context, googleMap, clusterManager, listener);
        // Passes the earlier chosen point to the renderer; hideMarkerLayoutInfo later resets it to
        // null.
        renderer.setLastPoint(mLastTimeClickedEmpikPoint);
        return renderer;
    }

    @Override public void onGeocodeResult(List<EmpikCollectionPointData> data, Address address) {
        // Redraws the given points and, if a nearest one exists, frames both it and the geocoded
        // address in one bounds.
        LatLng latLng = findNearestEmpikPoint(data, address.getLatitude(), address.getLongitude());
        if (latLng == null) return;
        LatLng end = new LatLng(address.getLatitude(), address.getLongitude());
        onGeocodeResult(LatLngBounds.builder().include(end).include(latLng));
    }
}
