/*
 * Shows collection points as markers on a Huawei map and returns the one the user picks.
 * mTemporaryList holds the points, and each marker's tag is its index in that list. currentlyOnMap
 * tracks which indexes are drawn. Each camera move that shouldRefresh accepts stores the visible
 * bounds and calls addItems(false), which draws the points inside an enlarged copy of those bounds
 * and removes the rest. Location and geocode results replace the list, redraw it and aim the
 * camera at the nearest point. The save button returns mLastTimeClickedPolishPostPoint as the
 * activity result.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;

import butterknife.OnClick;

import com.huawei.hms.maps.CameraUpdate;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryHuaweiMapFragment;
import com.garlaro.empikfoto.ui.summary.map.polish_post.PolishPostSummaryMapActivity;
import com.garlaro.empikfoto.ui.summary.map.polish_post.PolishPostUserLocationListener;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PolishPostSummaryHuaweiMapPresenter.class)
public class PolishPostSummaryHuaweiMapFragment extends BaseSummaryHuaweiMapFragment<PolishPostSummaryHuaweiMapPresenter> implements PolishPostUserLocationListener {

    /**
     * Marker tags are positions in this list, so whenever it is replaced currentlyOnMap must be
     * reset too, as addItems(List) does.
     */
    @State ArrayList<PolishPostCollectionPointData> mTemporaryList;
    @State PolishPostCollectionPointData mLastTimeClickedPolishPostPoint;

    /**
     * Maps a list index to its drawn marker. When it is empty, addItems(boolean) clears the whole
     * map before drawing.
     */
    private Map<Integer, Marker> currentlyOnMap = new HashMap<>();
    /**
     * The last visible region that caused a refresh. It stays null until the first accepted camera
     * move, and nothing is drawn while it is null.
     */
    private LatLngBounds bounds;

    public static PolishPostSummaryHuaweiMapFragment create(List<PolishPostCollectionPointData> list, CameraPosition cameraPosition) {
        PolishPostSummaryHuaweiMapFragment polishPostSummaryMapFragment = new PolishPostSummaryHuaweiMapFragment();
        polishPostSummaryMapFragment.mTemporaryList = new ArrayList<>(list);
        return polishPostSummaryMapFragment;
    }

    /**
     * Only the selected point is set here. mTemporaryList stays null, so isCollectionPointLoaded
     * is false until onAPIConnect fills the list.
     */
    public static PolishPostSummaryHuaweiMapFragment create(PolishPostCollectionPointData data) {
        PolishPostSummaryHuaweiMapFragment polishPostSummaryMapFragment = new PolishPostSummaryHuaweiMapFragment();
        polishPostSummaryMapFragment.mLastTimeClickedPolishPostPoint = data;
        return polishPostSummaryMapFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This call checks the host type, but setListener and removeListener cast without a check,
        // so they require the host to be PolishPostSummaryMapActivity.
        if (getActivity() instanceof PolishPostSummaryMapActivity) {
            ((PolishPostSummaryMapActivity) getActivity()).hideSearchEditText();
        }
    }

    @Override
    public void setListener() {
        ((PolishPostSummaryMapActivity) getActivity()).setListener(this);
    }

    @Override
    public void removeListener() {
        ((PolishPostSummaryMapActivity) getActivity()).removeListener(this);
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
        // Requires hasLastTimeClickedPoint to be true; a null point throws here. The zoom is 15.
        return CameraUpdateFactory.newLatLngZoom(
                new LatLng(mLastTimeClickedPolishPostPoint.lat(), mLastTimeClickedPolishPostPoint.lon()),
                15);
    }

    @Override
    public void showInfoLayout(Integer id) {
        // The id is used as a position in mTemporaryList, the same index stored in marker tags,
        // not the point's id().
        mLastTimeClickedPolishPostPoint = mTemporaryList.get(id);
        showInfoLayout(mLastTimeClickedPolishPostPoint);
    }

    @Override
    public void showInfoLayoutForLastClickedPoint() {
        showInfoLayout(mLastTimeClickedPolishPostPoint);
    }

    private void showInfoLayout(PolishPostCollectionPointData data) {
        // Builds two lines: the street, then the postal code and city separated by a space.
        String info = data.street() + "\n" + data.postalCode() + " " + data.city();
        showInfoLayout(data.name(), info);
    }

    @Override
    public void onLocationReceived(List<PolishPostCollectionPointData> data, Location location) {
        // Stops if the fragment is no longer attached to an activity.
        if (getActivity() == null) return;

        // The camera update is built and applied only when pos is non-null and the map is ready.
        LatLng pos = findNearestPolishPostPoint(data, location.getLatitude(), location.getLongitude());
        if(isHuaweiMapReady() && pos != null) {
            CameraUpdate cameraPosition = CameraUpdateFactory.newLatLngZoom(pos, 15);
            incrementIdling();
            onLocationReceived(cameraPosition);
        }
    }

    @Override
    public void enableUserLocation() {
        super.enableUserLocation();
    }

    /**
     * Before measuring, this replaces the list and redraws it through addItems(data) and hides the
     * info layout, so every caller also refreshes the markers.
     */
    private LatLng findNearestPolishPostPoint(List<PolishPostCollectionPointData> data, Double lat, Double lon) {
        if (data == null) {
            return null;
        }

        // The distances are measured over data, because addItems only replaces mTemporaryList
        // when the map is ready and a list is already loaded.
        addItems(data);
        hideInfoLayout();

        // A LinkedHashMap keeps the order of data. Entries are keyed by id(), so points with the
        // same id keep only the last distance.
        Map<Integer, Float> distances = new LinkedHashMap<>();
        Integer firstKey;
        for (PolishPostCollectionPointData itemData: data) {
            float[] distance = new float[1];
            // distanceBetween writes the distance in meters into distance[0].
            Location.distanceBetween(lat, lon, itemData.lat(), itemData.lon(), distance);
            distances.put(itemData.id(), distance[0]);
        }

        Map<Integer, Float> sortedMap = getPresenter().sortByFloatValue(distances);
        List<Integer> entries = new ArrayList<>(sortedMap.keySet());
        if (entries.isEmpty()) {
            return null;
        }
        // The first key of the map returned by sortByFloatValue is taken as the nearest point's
        // id.
        firstKey = entries.get(0);

        PolishPostCollectionPointData firstItemData = null;
        // The loop has no break, so if ids repeat, the last matching point wins.
        for (PolishPostCollectionPointData ppData: data) {
            if (ppData.id().intValue() == firstKey) {
                firstItemData = ppData;
            }
        }

        if(firstItemData == null) return null;

        return new LatLng(firstItemData.lat(), firstItemData.lon());
    }

    private void addItems(List<PolishPostCollectionPointData> data) {
        // If the map is not ready or no list is loaded yet, data is ignored and mTemporaryList is
        // left unchanged.
        if (isHuaweiMapReady() && isCollectionPointLoaded()) {
            mTemporaryList = new ArrayList<>();
            currentlyOnMap = new HashMap<>();
            mTemporaryList.addAll(data);
            // cleanUp true empties currentlyOnMap, so the map is cleared and redrawn from the new
            // list.
            addItems(true);
        }

    }

    @Override
    protected boolean isCollectionPointLoaded() {
        // An empty list still counts as loaded; only null does not.
        return mTemporaryList != null;
    }

    @Override
    public void setZoomToShowAllPointsOnMap() {
        if (mTemporaryList == null || mTemporaryList.isEmpty() || !isHuaweiMapReady()) {
            return;
        }

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // i counts the points. With exactly one point the bounds have no area, so the camera zooms
        // to 16 on that point instead of fitting the bounds with 30dp padding.
        int i = 0;
        for (PolishPostCollectionPointData itemData : mTemporaryList) {
            LatLng latLng = new LatLng(itemData.lat(), itemData.lon());
            boundsBuilder.include(latLng);
            i++;
        }
        LatLngBounds bounds = boundsBuilder.build();
        CameraUpdate cameraUpdate;
        if (i == 1) {
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mTemporaryList.get(0).lat(), mTemporaryList.get(0).lon()), 16);
        } else {
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, Utils.DPtoPX(30, getResources()));
        }
        setOnMapLoadedCallback(cameraUpdate);
    }

    @OnClick(R.id.summary_map_point_save)
    public void onSaveClick() {
        Intent intent = new Intent();
        // Sends the selected point under "pointData", or null if no point was clicked.
        intent.putExtra("pointData", mLastTimeClickedPolishPostPoint);
        mNavigator.finishActivityWithResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onAPIConnect(List<PolishPostCollectionPointData> data) {
        mTemporaryList = new ArrayList<>(data);

        // runAtStart also sets the minimum zoom to 15 once the map exists.
        runAtStart();
    }

    @Override
    public void onSearchSuccessful(List<PolishPostCollectionPointData> itemData) {
        addItems(itemData);
    }

    @Override
    public void setMarkerActive(Marker marker) {
        if (marker.getTag() == null) return;
        // The tag is the list index that addMarker set, unboxed from Integer.
        int index = (int) marker.getTag();
        getPresenter().setMarketActive(marker, mTemporaryList.get(index).type());

    }

    @Override
    public void setMarkerInActive(Marker marker) {
        if (marker.getTag() == null) return;
        int index = (int) marker.getTag();
        getPresenter().setMarkerInActive(marker, mTemporaryList.get(index).type());
    }

    @Override
    public void onGeocodeResult(List<PolishPostCollectionPointData> data, Address address) {
        // Despite its name, userPos is the nearest point to the geocoded address. The camera
        // bounds cover both the address and that point.
        LatLng userPos = findNearestPolishPostPoint(data, address.getLatitude(), address.getLongitude());
        if (userPos == null) {
            return;
        }
        LatLng searchedPos = new LatLng(address.getLatitude(), address.getLongitude());

        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder().include(searchedPos).include(userPos);

        try {
            // An IllegalStateException from the base class is printed and otherwise ignored,
            // leaving the camera where it was.
            super.onGeocodeResult(boundsBuilder);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(HuaweiMap map) {
        if(map == null) return;
        super.onMapReady(map);

        map.setOnCameraMoveListener(() -> {
            // Reads the visible region on every camera move. Markers are updated incrementally,
            // and only when the view has moved enough.
            final LatLngBounds visibleAreaBounds = map.getProjection().getVisibleRegion().latLngBounds;
            if (!shouldRefresh(this.bounds, visibleAreaBounds)) {
                return;
            }

            this.bounds = visibleAreaBounds;
            addItems(false);
        });
    }

    @Override
    protected void runAtStart() {
        super.runAtStart();
        if(getHuaweiMap() != null) {
            // The user cannot zoom out past level 15.
            getHuaweiMap().setMinZoomPreference(15.0f);
        }

    }

    /**
     * Steps: reset tracking if cleanUp is set, do nothing until both bounds and a list exist,
     * clear the map if nothing is tracked, then add markers for in-range points that are not yet
     * drawn and remove drawn markers for points now out of range. Any exception is swallowed.
     */
    private synchronized void addItems(boolean cleanUp) {
        try {
            if (!isHuaweiMapReady()) {
                return;
            }
            if (cleanUp) {
                currentlyOnMap = new HashMap<>();
            }
            if (bounds == null || !isCollectionPointLoaded()) {
                return;
            }
            // Clearing the map when nothing is tracked removes leftover markers from an earlier
            // list that currentlyOnMap no longer knows about.
            if (currentlyOnMap.size() == 0) {
                getHuaweiMap().clear();
            }
            // Scale 1.2 adds 20% of each span on every side. For example, a latitude span of 0.01
            // becomes 0.014.
            LatLngBounds newBounds = getBoundsWithOffset(this.bounds, 1.2);

            for (int i = 0; i < mTemporaryList.size(); i++) {
                PolishPostCollectionPointData itemData = mTemporaryList.get(i);

                LatLng latLng = new LatLng(itemData.lat(), itemData.lon());
                if (newBounds.contains(latLng)) {
                    if (!currentlyOnMap.containsKey(i)) {
                        Marker addedMarker = addMarker(latLng, i, itemData.type());
                        currentlyOnMap.put(i, addedMarker);
                    }
                } else {
                    if (currentlyOnMap.containsKey(i)) {
                        Marker marker = currentlyOnMap.get(i);
                        if (marker != null) {
                            marker.remove();
                        }
                        currentlyOnMap.remove(i);
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    private Marker addMarker(LatLng latLng, int index, String type) {
        MarkerOptions marker = new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.85f)
                .clusterable(true);
        // The tag ties the marker to its position in mTemporaryList, and setMarkerActive,
        // setMarkerInActive and showInfoLayout(Integer) rely on it.
        Marker addedMarker = getHuaweiMap().addMarker(marker);
        addedMarker.setTag(index);

        // Points are matched to the selection by id(), so the selected point is drawn with the
        // active icon even after the list is replaced. It becomes the last marker only if none is
        // set yet.
        if (mLastTimeClickedPolishPostPoint != null && Objects.equals(mLastTimeClickedPolishPostPoint.id(), mTemporaryList.get(index).id())) {
            getPresenter().setMarketActive(addedMarker, type);
            if (getLastMarker() == null) {
                setLastMarker(addedMarker);
            }
        } else {
            getPresenter().setMarkerInActive(addedMarker, type);
        }

        return addedMarker;
    }

    private LatLngBounds getBoundsWithOffset(LatLngBounds visibleBounds, double scale) {
        LatLng northEast = visibleBounds.northeast;
        LatLng southWest = visibleBounds.southwest;

        double latSpan = northEast.latitude - southWest.latitude;
        double lngSpan = northEast.longitude - southWest.longitude;

        // The offset on each side is the span times (scale − 1). Scale 0.9 therefore moves each
        // edge inward by 10%, and scale 1.05 moves it outward by 5%.
        latSpan *= (scale - 1);
        lngSpan *= (scale - 1);

        LatLng newNe = new LatLng(northEast.latitude + latSpan, northEast.longitude + lngSpan);
        LatLng newSw = new LatLng(southWest.latitude - latSpan, southWest.longitude - lngSpan);
        return new LatLngBounds(newSw, newNe);
    }

    // No refresh while the new visible corners stay between the shrunk and the enlarged previous bounds
    private boolean shouldRefresh(LatLngBounds previousVisibleAreaBounds, LatLngBounds newVisibleAreaBounds) {
        if (previousVisibleAreaBounds == null) {
            return true;
        }
        LatLng ne = newVisibleAreaBounds.northeast;
        LatLng sw = newVisibleAreaBounds.southwest;

        // Example: the previous latitudes run from 52.00 to 52.10. The enlarged bounds are 51.995
        // to 52.105 and the shrunk bounds are 52.01 to 52.09. A new view from 52.002 to 52.102,
        // with longitudes shifted likewise, fits inside the enlarged bounds with neither corner
        // inside the shrunk bounds, so it returns false.
        LatLngBounds secondBounds = getBoundsWithOffset(previousVisibleAreaBounds, 1.05);
        if (secondBounds.contains(ne) && secondBounds.contains(sw)) {
            LatLngBounds firstBounds = getBoundsWithOffset(previousVisibleAreaBounds, 0.9);
            return firstBounds.contains(ne) || firstBounds.contains(sw);
        }
        return true;
    }
}
