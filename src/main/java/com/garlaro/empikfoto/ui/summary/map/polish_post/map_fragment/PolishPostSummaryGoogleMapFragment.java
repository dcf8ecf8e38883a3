/*
 * Shows collection points on a Google map with clustered markers, lets the user pick one and
 * returns it to the calling activity as the "pointData" extra. Point lists arrive from the host
 * activity through the listener callbacks (API connect, search, location, geocode) and are copied
 * into mTemporaryList, and each marker refers to its point by index in that list. Camera moves
 * recompute the visible bounds and add or remove markers, so the cluster manager holds only points
 * near the view. The presenter swaps pin icons by marker snippet, and the renderer is told which
 * point was last clicked.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment;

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
import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;
import com.garlaro.empikfoto.ui.summary.listener.SummaryClusterListener;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryGoogleMapFragment;
import com.garlaro.empikfoto.ui.summary.map.polish_post.PolishPostClusterRenderer;
import com.garlaro.empikfoto.ui.summary.map.polish_post.PolishPostSummaryMapActivity;
import com.garlaro.empikfoto.ui.summary.map.polish_post.PolishPostUserLocationListener;
import com.garlaro.empikfoto.ui.summary.model.CustomClusterMarker;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PolishPostSummaryGoogleMapPresenter.class)
public class PolishPostSummaryGoogleMapFragment extends BaseSummaryGoogleMapFragment<PolishPostSummaryGoogleMapPresenter> implements PolishPostUserLocationListener {
    /**
     * Full point list; marker ids and currentlyOnMap keys are indices into it, so replacing it
     * must go with resetting currentlyOnMap, as addItems(List) does.
     */
    ArrayList<PolishPostCollectionPointData> mTemporaryList;
    /**
     * Point whose info layout is shown; onSaveClick returns it and the renderer highlights it.
     * Null until a point is clicked or passed to create.
     */
    PolishPostCollectionPointData mLastTimeClickedPolishPostPoint;
    /**
     * Created in getClusterRenderer, so it stays null until the base map setup asks for a
     * renderer.
     */
    private PolishPostClusterRenderer renderer;
    /**
     * Visible region last used to place markers; null until the first camera move, and
     * addItems(boolean) does nothing while it is null.
     */
    private LatLngBounds bounds;
    private Map<Integer, CustomClusterMarker> currentlyOnMap = new HashMap<>(); //Store indices from mTemporaryList of items which are currently being placed on Map

    /**
     * Opens the map on a previously chosen point, so hasLastTimeClickedPoint is true and the
     * renderer starts with that point marked.
     */
    public static PolishPostSummaryGoogleMapFragment create(PolishPostCollectionPointData polishPostInfo) {
        PolishPostSummaryGoogleMapFragment fragment = new PolishPostSummaryGoogleMapFragment();
        fragment.mLastTimeClickedPolishPostPoint = polishPostInfo;
        return fragment;
    }

    /**
     * Opens the map with a copy of the given points and a starting camera, so later changes to the
     * caller's list do not reach the markers.
     */
    public static PolishPostSummaryGoogleMapFragment create(List<PolishPostCollectionPointData> polishPostInfo, CameraPosition cameraPosition) {
        PolishPostSummaryGoogleMapFragment fragment = new PolishPostSummaryGoogleMapFragment();
        fragment.mTemporaryList = new ArrayList<>(polishPostInfo);
        fragment.mCameraPosition = cameraPosition;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public void setListener() {
        // Requires the host to be PolishPostSummaryMapActivity; any other host throws
        // ClassCastException here.
        final PolishPostSummaryMapActivity parentActivity = (PolishPostSummaryMapActivity) getActivity();
        parentActivity.setListener(this);
    }

    @Override
    public void removeListener() {
        final PolishPostSummaryMapActivity parentActivity = (PolishPostSummaryMapActivity) getActivity();
        parentActivity.removeListener(this);
    }

    @Override
    public void addTemporaryListItems() {
        addItems(mTemporaryList);
    }

    @Override
    public boolean hasLastTimeClickedPoint() {
        return mLastTimeClickedPolishPostPoint != null;
    }

    @Override
    public CameraUpdate getLastTimeClickedPointCameraPosition() {
        // Zoom 15 centred on the last clicked point; callers must check hasLastTimeClickedPoint
        // first, since the point is dereferenced.
        return CameraUpdateFactory.newLatLngZoom(new LatLng(mLastTimeClickedPolishPostPoint.lat(), mLastTimeClickedPolishPostPoint.lon()), 15);
    }

    @Override
    public void showInfoLayout(Integer markedID) {
        // markedID is the marker id set in addItems(boolean), an index into mTemporaryList, not
        // the point's own id.
        mLastTimeClickedPolishPostPoint = mTemporaryList.get(markedID);
        showInfoLayout(mLastTimeClickedPolishPostPoint);
        renderer.setLastPoint(mLastTimeClickedPolishPostPoint);
    }

    @Override
    public void hideMarkerLayoutInfo() {
        super.hideMarkerLayoutInfo();
        // The renderer can still be null if this runs before getClusterRenderer, for example from
        // onSearchSuccessful.
        if (renderer != null) {
            renderer.setLastPoint(null);
        }
    }

    @Override
    public void showInfoLayoutForLastClickedPoint() {
        showInfoLayout(mLastTimeClickedPolishPostPoint);
    }

    private void showInfoLayout(PolishPostCollectionPointData info) {
        // Example: street "Polna 1", postal code "00-001" and city "Warszawa" give the two-line
        // text "Polna 1\n00-001 Warszawa".
        showInfoLayout(info.name(), info.street() + "\n" + info.postalCode() + " " + info.city());
    }

    @Override
    public void onLocationReceived(List<PolishPostCollectionPointData> polishPostCollectedPoints, Location provider) {
        // A location can arrive after the fragment is detached, and without an activity there is
        // nothing to update.
        if (getActivity() == null) {
            return;
        }

        final LatLng nearestPoint = findNearestPolishPostPoint(
                polishPostCollectedPoints,
                provider.getLatitude(),
                provider.getLongitude());

        // Built only once the map is ready and nearestPoint is non-null.
        if (isGoogleMapReady() && nearestPoint != null) {
            final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(nearestPoint, 15);
            // Counts the camera move as pending work before handing the update to the base class.
            incrementIdling();
            onLocationReceived(cameraUpdate);
        }
    }

    @Override
    public void enableUserLocation() {
        super.enableUserLocation();
    }

    /**
     * Replaces the shown points with the given list (when the map is ready), hides the info
     * layout, then measures from the given coordinate to each point in mTemporaryList. Distances
     * are keyed by point id, so points sharing an id keep only the last distance. The first key of
     * the map returned by the presenter's sortByFloatValue is taken as the nearest id, and the
     * point with that id supplies the position. Returns null for a null input list, a null
     * mTemporaryList, a sorted map without keys or no point with that id.
     */
    private LatLng findNearestPolishPostPoint(final List<PolishPostCollectionPointData> polishPostCollectedPoints,
                                              Double latitude,
                                              Double longitude) {

        if (polishPostCollectedPoints == null) {
            return null;
        }

        addItems(polishPostCollectedPoints);
        hideInfoLayout();
        if (mTemporaryList == null) {
            return null;
        }

        Map<Integer, Float> distances = new LinkedHashMap<>();
        for (PolishPostCollectionPointData place : mTemporaryList) {
            final float[] distance = new float[1];
            // distanceBetween writes the distance in metres into distance[0].
            Location.distanceBetween(
                    latitude,
                    longitude,
                    place.lat(),
                    place.lon(),
                    distance);

            distances.put(place.id(), distance[0]);
        }
        Map<Integer, Float> sorted = getPresenter().sortByFloatValue(distances);
        final List<Integer> markerIDs = new ArrayList<>(sorted.keySet());

        if (markerIDs.isEmpty()) {
            return null;
        }

        int mMinIndex = markerIDs.get(0);
        PolishPostCollectionPointData closestPoint = null;
        // The loop has no break, so with duplicate ids the last matching point wins.
        for (PolishPostCollectionPointData place : mTemporaryList) {
            if (place.id() == mMinIndex) {
                closestPoint = place;
            }
        }
        if (closestPoint == null) {
            return null;
        }

        return new LatLng(closestPoint.lat(), closestPoint.lon());
    }

    private void addItems(List<PolishPostCollectionPointData> mPolishPostPointItems) {
        // Does nothing until the map is ready and a list is already loaded; until then the old
        // list and marker index stay as they are.
        if (isGoogleMapReady() && isCollectionPointLoaded()) {
            mTemporaryList = new ArrayList<>();
            // Indices in the old currentlyOnMap refer to the old list, so the map is discarded
            // together with it.
            currentlyOnMap = new HashMap<>();
            mTemporaryList.addAll(mPolishPostPointItems);
            // A forced rebuild clears the cluster manager and adds markers for the new list.
            addItems(true);
        }
    }

    @Override
    protected boolean isCollectionPointLoaded() {
        return mTemporaryList != null;
    }

    @OnClick(R.id.summary_map_point_save)
    public void onSaveClick() {
        final Intent result = new Intent();
        // Null if no point was clicked or passed to create.
        result.putExtra("pointData", mLastTimeClickedPolishPostPoint);
        mNavigator.finishActivityWithResult(Activity.RESULT_OK, result);
    }

    @Override
    public void onAPIConnect(List<PolishPostCollectionPointData> polishPostCollectionPointNetworkModels) {
        // Sets the list directly instead of through addItems(List), which ignores input while
        // mTemporaryList is null.
        this.mTemporaryList = new ArrayList<>(polishPostCollectionPointNetworkModels);
        runAtStart();
    }

    @Override
    public void onSearchSuccessful(List<PolishPostCollectionPointData> polishPostCollectionPointNetworkModels) {
        // Clears the previous selection before the markers change.
        hideMarkerLayoutInfo();
        addItems(polishPostCollectionPointNetworkModels);
        setZoomToShowAllPointsOnMap();
    }

    @Override
    public void setZoomToShowAllPointsOnMap() {
        if (mTemporaryList == null) {
            return;
        }

        if (mTemporaryList.isEmpty() || !isGoogleMapReady()) {
            return;
        }

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int count = 0;
        for (PolishPostCollectionPointData point : mTemporaryList) {
            builder.include(new LatLng(point.lat(), point.lon()));
            count++;
        }

        final LatLngBounds bounds = builder.build();
        final CameraUpdate cameraUpdate;
        // count equals the list size; a single point gives bounds with no span, so it is centred
        // at zoom 16 instead.
        if (count == 1) {
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(
                            mTemporaryList.get(0).lat(),
                            mTemporaryList.get(0).lon()),
                    16);
        } else {
            // Several points are framed together with 30 dp of padding, converted to pixels.
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, Utils.DPtoPX(30, getResources()));
        }
        setOnMapLoadedCallback(cameraUpdate);
    }

    @Override
    public void setMarkerActive(Marker marker) {
        // The presenter picks the highlighted pin by the marker snippet, which addItems(boolean)
        // fills from the point type.
        getPresenter().setMarketActive(marker);
    }

    @Override
    public void setMarkerInActive(Marker marker) {
        getPresenter().setMarkerInActive(marker);
    }

    @Override
    public DefaultClusterRenderer getClusterRenderer(Context context, GoogleMap mMap, ClusterManager<CustomClusterMarker> mClusterManager, SummaryClusterListener listener) {
        // Keeps the renderer so later clicks and hideMarkerLayoutInfo can update its last point;
        // it starts with the point passed to create, if any.
        renderer = new PolishPostClusterRenderer(context, mMap, mClusterManager, listener);
        renderer.setLastPoint(mLastTimeClickedPolishPostPoint);
        return renderer;
    }

    @Override
    public void onGeocodeResult(List<PolishPostCollectionPointData> polishPostCollectedPoints, Address address) {
        final LatLng nearestPoint = findNearestPolishPostPoint(
                polishPostCollectedPoints,
                address.getLatitude(),
                address.getLongitude());
        // Also covers an empty or null point list, since findNearestPolishPostPoint returns null
        // then.
        if (nearestPoint == null) {
            return;
        }

        LatLng destination = new LatLng(
                address.getLatitude(),
                address.getLongitude());

        // Bounds spanning the searched address and its nearest point, so that both can be framed.
        final LatLngBounds.Builder builder = LatLngBounds.builder()
                .include(destination)
                .include(nearestPoint);

        // An IllegalStateException from the base call is printed instead of propagated.
        try {
            onGeocodeResult(builder);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(final GoogleMap mMap) {
        // super.onMapReady runs only for a non-null map.
        if (mMap == null) {
            return;
        }

        super.onMapReady(mMap);

        // On each camera move the visible bounds are compared with those last used. Markers are
        // updated incrementally only when shouldRefresh reports enough change, and bounds is
        // stored first so addItems(false) uses the new region.
        mMap.setOnCameraMoveListener(() -> {
            final LatLngBounds mapBounds = mMap.getProjection().getVisibleRegion().latLngBounds;
            if (!shouldRefresh(bounds, mapBounds)) {
                return;
            }
            bounds = mapBounds;
            addItems(false);
        });
    }

    /**
     * Syncs the cluster manager with the points inside the visible bounds grown by 20%: points
     * newly in range get a marker and an entry in currentlyOnMap keyed by list index, and tracked
     * points that left the range are removed. With force, or when nothing is tracked yet, the
     * cluster manager is cleared and rebuilt. Synchronized so that two calls cannot change
     * currentlyOnMap at once.
     */
    private synchronized void addItems(boolean force) {
        if (force) {
            currentlyOnMap = new HashMap<>();
        }

        // Returns until the first camera move sets bounds and a list is loaded; a forced call has
        // still reset currentlyOnMap, so the next call clears and rebuilds.
        if (bounds == null || !isCollectionPointLoaded()) { //wait for map data to load before getting anything
            return;
        }

        // Empty tracking means the cluster manager may still hold markers of an older list, so it
        // is emptied before adding.
        if (currentlyOnMap.size() == 0) { //Clear when there are no currentlyOnMap items yet
            mClusterManager.clearItems();
        }

        LatLngBounds offset = getBoundsWithOffset(bounds, 1.2); //request more so that markers don't start changing at the very edge

        ArrayList<CustomClusterMarker> markers = new ArrayList<>();
        for (Integer index = 0; index < mTemporaryList.size(); index++) { //from whole collection point list
            PolishPostCollectionPointData point = mTemporaryList.get(index);
            LatLng location = new LatLng(point.lat(), point.lon());

            if (offset.contains(location)) { //if marker falls into bounds
                // A tracked index already has a marker, so it is not added twice. A new marker
                // takes the list index as id, the point id as title and the point type as snippet,
                // which the presenter reads to pick the pin.
                if (!currentlyOnMap.containsKey(index)) {// and does not exist
                    //create new
                    final CustomClusterMarker marker = CustomClusterMarker.builder()
                            .id(index)
                            .position(location)
                            .title(mTemporaryList.get(index).id().toString())
                            .snippet(point.type())
                            .build();
                    markers.add(marker);
                    currentlyOnMap.put(index, marker);
                }

            } else { //if marker does not fall into bounds
                if (currentlyOnMap.containsKey(index)) {//it is being displayed
                    //remove from map
                    mClusterManager.removeItem(currentlyOnMap.get(index));
                    currentlyOnMap.remove(index);
                }
            }
        }

        // New markers are added in one batch, and clustering reruns once per update.
        mClusterManager.addItems(markers);
        mClusterManager.cluster();
    }

    /**
     * Grows (offset above 1) or shrinks (offset below 1) the box on every side by (offset − 1)
     * times its span. Example: latitudes 52.0 to 52.1 with offset 1.2 give a change of 0.02, so
     * 51.98 to 52.12; offset 0.9 gives −0.01, so 52.01 to 52.09. Longitudes change the same way.
     */
    private LatLngBounds getBoundsWithOffset(LatLngBounds latLngBounds, double offset) {
        LatLng northeast = latLngBounds.northeast;
        LatLng southwest = latLngBounds.southwest;
        double latChange = (northeast.latitude - southwest.latitude) * (offset - 1);
        double lonChange = (northeast.longitude - southwest.longitude) * (offset - 1);
        LatLng NE = new LatLng(northeast.latitude + latChange, northeast.longitude + lonChange);
        LatLng SW = new LatLng(southwest.latitude - latChange, southwest.longitude - lonChange);
        return new LatLngBounds(SW, NE);
    }

    /**
     * Returns true on the first move, or when either new corner lies outside the previous bounds
     * grown by 5% per side. Otherwise it returns true only if at least one new corner lies inside
     * the previous bounds shrunk by 10% per side.
     */
    private boolean shouldRefresh(LatLngBounds previousBounds, LatLngBounds newBounds) {
        if (previousBounds == null) { //first move
            return true;
        }
        LatLng northeast = newBounds.northeast;
        LatLng southwest = newBounds.southwest;
        LatLngBounds newBiggerBounds = getBoundsWithOffset(previousBounds, 1.05);

        if (newBiggerBounds.contains(northeast) && newBiggerBounds.contains(southwest)) {
            newBiggerBounds = getBoundsWithOffset(previousBounds, .9);
            // !(!a && !b) equals a || b, so a refresh happens when the NE or the SW corner is
            // inside the shrunk box.
            return !(!newBiggerBounds.contains(northeast) && !newBiggerBounds.contains(southwest));// not in new small bounds
        } else { //is outside the big bounds with offset
            return true;
        }
    }
}
