/*
 * Shows collection points as markers on a Huawei map inside the base summary map fragment, lets
 * the user pick one and returns it to the calling activity. The point list lives in
 * mTemporaryList, which addItems rebuilds together with the markers, so a marker's tag is its
 * position in that list. Info panels, camera moves and the save button all read points from that
 * list. Location and geocode callbacks from the activity find the nearest point by straight-line
 * distance and move the camera there, and the list and last clicked point are kept across
 * recreation as Icepick state.
 */
package com.garlaro.empikfoto.ui.summary.map.empik.map_fragment;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;

import butterknife.OnClick;

import com.huawei.hms.maps.CameraUpdate;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryHuaweiMapFragment;
import com.garlaro.empikfoto.ui.summary.map.empik.EmpikSummaryMapActivity;
import com.garlaro.empikfoto.ui.summary.map.empik.EmpikUserLocationListener;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import icepick.State;
import nucleus.factory.RequiresPresenter;

/**
 * The presenter supplies marker icon switching and distance sorting; the host activity must be an
 * EmpikSummaryMapActivity, because listener registration casts to it.
 */
@RequiresPresenter(EmpikSummaryHuaweiMapFragmentPresenter.class)
public class EmpikSummaryHuaweiMapFragment extends BaseSummaryHuaweiMapFragment<EmpikSummaryHuaweiMapFragmentPresenter>
        implements EmpikUserLocationListener {

    /**
     * Points currently drawn, in marker-tag order; null until create(list) or onAPIConnect
     * supplies one, and while it is null addItems draws nothing.
     */
    @State ArrayList<EmpikCollectionPointData> mTemporaryList;
    /**
     * Point passed to create(data); its marker gets the active icon, and it is the save result
     * when no marker was opened.
     */
    @State EmpikCollectionPointData mLastTimeClickedEmpikPoint;
    /**
     * Position in mTemporaryList of the last marker opened; it is not in the saved state, so after
     * recreation saving falls back to mLastTimeClickedEmpikPoint.
     */
    private Integer mLastItemIdSelected;


    /**
     * Starts with one known point and no list, so isCollectionPointLoaded stays false until
     * onAPIConnect sets the list.
     */
    public static EmpikSummaryHuaweiMapFragment create(EmpikCollectionPointData data) {
        EmpikSummaryHuaweiMapFragment fragment = new EmpikSummaryHuaweiMapFragment();
        fragment.mLastTimeClickedEmpikPoint = data;
        return fragment;
    }

    /**
     * Copies the caller's list, so later changes to it do not alter the drawn points.
     */
    public static EmpikSummaryHuaweiMapFragment create(List<EmpikCollectionPointData> data) {
        EmpikSummaryHuaweiMapFragment fragment = new EmpikSummaryHuaweiMapFragment();
        fragment.mTemporaryList = new ArrayList<>(data);
        return fragment;
    }

    @Override
    protected boolean isCollectionPointLoaded() {
        return mTemporaryList != null ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public void setListener() {
        ((EmpikSummaryMapActivity) getActivity()).setListener(EmpikSummaryHuaweiMapFragment.this);
    }

    @Override
    public void removeListener() {
        ((EmpikSummaryMapActivity) getActivity()).removeListener(EmpikSummaryHuaweiMapFragment.this);
    }

    @Override
    public void addTemporaryListItems() {
        addItems(mTemporaryList);
    }

    @Override
    public boolean hasLastTimeClickedPoint() {
        return mLastTimeClickedEmpikPoint != null;
    }

    @Override
    public CameraUpdate getLastTimeClickedPointCameraPosition() {
        // Precondition: hasLastTimeClickedPoint() is true; lat and lon are text parsed as doubles,
        // and zoom 15 matches the nearest-point jump.
        return CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(mLastTimeClickedEmpikPoint.lat()), Double.parseDouble(mLastTimeClickedEmpikPoint.lon())), 15.0f);
    }

    @Override
    public void showInfoLayout(Integer itemId) {
        // Remembered so onSaveClick returns this point; itemId is used as an index, e.g. the third
        // marker drawn has tag 2 and maps to mTemporaryList.get(2).
        mLastItemIdSelected = itemId;
        showInfoLayout(mTemporaryList.get(itemId));
    }

    @Override
    public void showInfoLayoutForLastClickedPoint() {
        showInfoLayout(mLastTimeClickedEmpikPoint);
    }

    private void showInfoLayout(EmpikCollectionPointData point) {
        // The body is the street on one line and the postal code plus city on the next.
        showInfoLayout(point.name(), point.street() + "\n" + point.postalCode() + " " + point.city());
    }

    @Override
    public void onLocationReceived(List<EmpikCollectionPointData> list, Location mCurrentLocation) {
        // A detached fragment has no activity, so late location callbacks are dropped.
        if (getActivity() == null) return;
        final LatLng location= findNearestEmpikPoint(list, mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
        // The camera moves only when the map exists and a nearest point was found; otherwise the
        // call has at most redrawn the markers.
        if (isHuaweiMapReady() && location != null) {
            final CameraUpdate position = CameraUpdateFactory.newLatLngZoom(location, 15.0f);
            incrementIdling();
            onLocationReceived(position);
        }
    }

    @Override
    public void enableUserLocation() {
        super.enableUserLocation();
    }

    @Override
    protected void runAtStart() {
        super.runAtStart();
        // Minimum zoom 10 limits how far the user can zoom out; skipped while the base class has
        // no map.
        if(getHuaweiMap()!= null) {
            getHuaweiMap().setMinZoomPreference(10.0f);
        }
    }

    /**
     * Method searches point near location user.
     *
     * @param points collection points to search
     * @param curLatitude latitude user location
     * @param curLongitude longitude user location
     * @return coordinates of the nearest point relative to the user, or null if none was found.
     */
    private LatLng findNearestEmpikPoint(List<EmpikCollectionPointData> points, Double curLatitude, Double curLongitude) {
        // Null input returns null without touching the markers or the list.
        if (points == null) {
            return null;
        }
        // Replaces mTemporaryList, so distances below are measured over the points just drawn; if
        // the map is not ready the previous list is searched instead; before any list there is none.
        addItems(points);
        if (mTemporaryList == null) return null;

        // Closes any open info panel, as the markers may just have been redrawn.
        hideInfoLayout();

        // Maps point id to distance in metres; points sharing an id keep only the last distance.
        Map<Integer, Float> sortedPointMap = new LinkedHashMap<>();
        for (EmpikCollectionPointData point : mTemporaryList) {
            float[] results = new float[1];
            Location.distanceBetween(curLatitude, curLongitude,
                    Double.parseDouble(point.lat()), Double.parseDouble(point.lon()),
                    results);
            sortedPointMap.put(point.id(), results[0]);
        }

        // The first key of the map returned by the presenter is taken as the nearest point; an
        // empty list yields an empty map and null.
        Map<Integer, Float> sortedPoint = getPresenter().sortByFloatValue(sortedPointMap);

        List<Integer> nearPointId = new ArrayList<>(sortedPoint.keySet());
        if (nearPointId.isEmpty()) {
            return null;
        }

        EmpikCollectionPointData nearEmpikPoint = null;
        int integer = nearPointId.get(0);
        // Looks the id back up; if several points share it, the last one in the list wins.
        for (EmpikCollectionPointData point : mTemporaryList) {
            if(point.id() == integer) {
                nearEmpikPoint = point;
            }
        }

        if(nearEmpikPoint == null) {
            return null;
        }

        double lat = Double.parseDouble(nearEmpikPoint.lat());
        double lng = Double.parseDouble(nearEmpikPoint.lon());
        return new LatLng(lat, lng);
    }

    /**
     * Method adds collection points to map.
     *
     * @param mPointsList list of points necessary to display on the map
     */
    private void addItems(List<EmpikCollectionPointData> mPointsList) {
        try {
            // Does nothing until the map is ready and a list already exists, so the first list
            // must be stored directly, as onAPIConnect does.
            if(isHuaweiMapReady() && isCollectionPointLoaded()){
                getHuaweiMap().clear();
                // Rebuilt in step with the markers, so each marker tag i is the index of its point
                // here.
                mTemporaryList = new ArrayList<>();
                for (int i = 0; i < mPointsList.size(); i++) {
                    LatLng mapPoint = new LatLng(Double.parseDouble(mPointsList.get(i).lat()), Double.parseDouble(mPointsList.get(i).lon()));
                    MarkerOptions markerOptions = new MarkerOptions().position(mapPoint);
                    if (mLastTimeClickedEmpikPoint != null && Objects.equals(mLastTimeClickedEmpikPoint.id(), mPointsList.get(i).id())) {
                        markerOptions = markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point_active));
                    } else {
                        markerOptions = markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point_inactive));
                    }
                    Marker marker = getHuaweiMap().addMarker(markerOptions);
                    marker.setTag(i);
                    // Only a marker matching the clicked point, and only while the base class
                    // holds no last marker, becomes the last marker, so redraws keep an existing
                    // one.
                    if (mLastTimeClickedEmpikPoint != null && Objects.equals(mLastTimeClickedEmpikPoint.id(), mPointsList.get(i).id()) && getLastMarker() == null) {
                        setLastMarker(marker);
                    }
                    mTemporaryList.add(mPointsList.get(i));
                }
            }
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.summary_map_point_save)
    public void onSaveClick() {
        // Prefers the marker opened on this map, else the point the fragment was created with; the
        // result goes back under the pointData extra with RESULT_OK.
        EmpikCollectionPointData savedPoint = (mLastItemIdSelected != null) ? mTemporaryList.get(mLastItemIdSelected) : mLastTimeClickedEmpikPoint;
        Intent intent = new Intent();
        intent.putExtra("pointData", savedPoint);
        mNavigator.finishActivityWithResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onAPIConnect(List<EmpikCollectionPointData> list) {
        // Stored directly because addItems would ignore the list while none exists.
        mTemporaryList = new ArrayList<>(list);
        runAtStart();
    }

    @Override
    public void onSearchSuccessful(List<EmpikCollectionPointData> list) {
        // Search results replace the markers, and the camera is then fitted to them.
        hideInfoLayout();
        addItems(list);
        setZoomToShowAllPointsOnMap();

    }

    @Override
    public void setZoomToShowAllPointsOnMap() {
        if(mTemporaryList!= null && !mTemporaryList.isEmpty()) {
            if (isHuaweiMapReady()) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                int size = 0;

                for (EmpikCollectionPointData point : mTemporaryList) {
                    builder.include(new LatLng(
                            Double.parseDouble(point.lat()),
                            Double.parseDouble(point.lon())
                    ));
                    size++;
                }

                LatLngBounds bounds = builder.build();
                CameraUpdate cu;
                // Bounds around a single point have no extent, so one point is centred at zoom 16;
                // with e.g. three points the bounds are fitted with 30 dp of padding converted to
                // pixels.
                if (size == 1) {
                    LatLng myPos =
                            new LatLng(Double.parseDouble(mTemporaryList.get(0).lat()), Double.parseDouble(mTemporaryList.get(0).lon()));
                    cu = CameraUpdateFactory.newLatLngZoom(
                            myPos, 16);
                } else {
                    cu = CameraUpdateFactory.newLatLngBounds(
                            bounds, Utils.DPtoPX(30, getResources()));
                }
                // The camera update is handed to the base class rather than applied here.
                setOnMapLoadedCallback(cu);
            }
        }
    }

    @Override
    public void setMarkerActive(Marker lastMarker) {
        getPresenter().setMarketActive(lastMarker);
    }

    @Override
    public void setMarkerInActive(Marker lastMarker) {
        getPresenter().setMarkerInActive(lastMarker);
    }

    @Override
    public void onGeocodeResult(List<EmpikCollectionPointData> list, Address address) {
        // Frames both the geocoded address and its nearest point in one bounds; when no point is
        // found the camera stays unchanged.
        final LatLng location = findNearestEmpikPoint(list, address.getLatitude(), address.getLongitude());
        if(location == null){
            return;
        }
        LatLng userLocation = new LatLng(address.getLatitude(), address.getLongitude());
        onGeocodeResult(LatLngBounds.builder().include(userLocation).include(location));
    }
}
