/*
 * Lists Empik collection points, sorted by distance when a device location or geocoded address is
 * known, and returns the tapped point to the calling activity as its result. While resumed, the
 * fragment registers as the map activity's EmpikUserLocationListener. Those callbacks replace
 * mFilteredList and mDistanceList and push them into the adapter. Both lists are kept in step by
 * index and restored after recreation, so onViewCreated sorts only when no distances were
 * restored.
 */
package com.garlaro.empikfoto.ui.summary.map.empik.list_fragment;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.summary.map.base.list_fragment.BaseSummaryListAdapter;
import com.garlaro.empikfoto.ui.summary.map.base.list_fragment.BaseSummaryListPresenter;
import com.garlaro.empikfoto.ui.summary.map.empik.EmpikSummaryMapActivity;
import com.garlaro.empikfoto.ui.summary.map.empik.EmpikUserLocationListener;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(BaseSummaryListPresenter.class)
public class EmpikSummaryListFragment extends BaseFragment<BaseSummaryListPresenter> implements EmpikUserLocationListener {

    /**
     * Distances returned by Utils.changeDistanceToKM, matching mFilteredList by index. Null until
     * a sort has run.
     */
    ArrayList<Double> mDistanceList;
    /**
     * The last device location. Once set, new search results are re-sorted by distance from it.
     */
    Location mLocation;
    Address mGeocodeLatLng;

    /**
     * Starts empty so the adapter always has a list, even when the fragment is not built through
     * create().
     */
    ArrayList<EmpikCollectionPointData> mFilteredList = new ArrayList<>();

    private EmpikSummaryListAdapter mAdapter;

    @Inject
    Navigator mNavigator;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Copies the list so sorting here never touches the caller's list. The location and address
     * passed in decide how onViewCreated sorts.
     */
    public static EmpikSummaryListFragment create(List<EmpikCollectionPointData> collectionPointList, Location loc, Address geocodeLatLng) {
        EmpikSummaryListFragment fragment = new EmpikSummaryListFragment();
        fragment.mFilteredList = new ArrayList<>(collectionPointList);
        fragment.mLocation = loc;
        fragment.mGeocodeLatLng = geocodeLatLng;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so mNavigator is set before any row can be tapped.
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_summary_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();

        // A geocoded address takes precedence over a device location. A non-null distance list
        // means sorted state was restored, so no sort is repeated.
        if (this.mGeocodeLatLng != null && this.mDistanceList == null)
            onGeocodeResult(mFilteredList, mGeocodeLatLng);
        else if (mLocation != null && mDistanceList == null)
            onLocationReceived(mFilteredList, mLocation);
    }

    private void initRecyclerView() {
        mAdapter =
                new EmpikSummaryListAdapter(mFilteredList, mDistanceList, getActivity());
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }


    private void setListener(){
        ((EmpikSummaryMapActivity)getActivity()).setListener(this);
    }

    private void removeListener(){
        ((EmpikSummaryMapActivity)getActivity()).removeListener(this);
    }

    private BaseSummaryListAdapter.OnItemClickListener mOnItemClickListener = this::pickItem;

    @Override
    public void enableUserLocation() {
    }

    @Override
    public void onLocationReceived(List<EmpikCollectionPointData> filteredList, Location loc) {
        // Callbacks can arrive after the fragment has detached. In that case nothing is sorted or
        // shown.
        if (getActivity() == null) return;

        mLocation = loc;
        // Clearing the address keeps it from taking precedence over this location in
        // onViewCreated.
        mGeocodeLatLng = null;

        // sortList replaces mFilteredList and mDistanceList, and the adapter is then given both.
        sortList(filteredList, loc.getLatitude(), loc.getLongitude());
        mAdapter.updateDistanceAndCollectionPointList(mFilteredList, mDistanceList);
    }

    /**
     * Measures each point's distance from the given coordinates and asks the presenter to order
     * the ids by distance. It then rebuilds mFilteredList and mDistanceList in that order. Points
     * are keyed by id, and LinkedHashMap keeps insertion order until the sort.
     */
    private void sortList(List<EmpikCollectionPointData> list, Double latitude, Double longitude) {
        if (list == null) return;

        mFilteredList = new ArrayList<>(list);

        Map<Integer, EmpikCollectionPointData> map2 = new LinkedHashMap<>();
        Map<Integer, Float> unsortedDistances = new LinkedHashMap<>();

        float distance[];
        for (EmpikCollectionPointData d : mFilteredList) {
            distance = new float[1];
            // distanceBetween writes the distance in metres into distance[0]. The point's lat and
            // lon are strings, and parseDouble throws NumberFormatException on any text that is
            // not a number.
            Location.distanceBetween(latitude, longitude, Double.parseDouble(d.lat()), Double.parseDouble(d.lon()), distance);
            unsortedDistances.put(d.id(), distance[0]);
            map2.put(d.id(), d);
        }

        // Without an activity the presenter is not consulted. mFilteredList then keeps the
        // unsorted copy, and mDistanceList is left unchanged.
        if (getActivity() == null) return;

        BaseSummaryListPresenter presenter = getPresenter();
        // The key order of the returned map is taken as the new row order, and its values as the
        // matching distances.
        Map<Integer, Float> sortedFloat = presenter.sortByFloatValue(unsortedDistances);
        List<Integer> sortedIds = new ArrayList<>(sortedFloat.keySet());

        ArrayList<EmpikCollectionPointData> sortedList2 = new ArrayList<>();

        for (int i = 0; i < mFilteredList.size(); i++) {
            sortedList2.add(map2.get(sortedIds.get(i)));
        }
        this.mFilteredList = sortedList2;
        mDistanceList = new ArrayList<>();

        Float startLoc;
        for (Integer i : sortedIds) {
            startLoc = sortedFloat.get(i);
            // Each distance is converted in the same order as sortedIds, so mDistanceList lines up
            // with the rebuilt mFilteredList.
            Double dist = Utils.changeDistanceToKM(startLoc);
            mDistanceList.add(dist);
        }
    }

    private void pickItem(Integer position) {
        Utils.hideKeyboard(getActivity());
        // The position indexes mFilteredList. This matches the adapter rows because every update
        // passes this list, and after a geocode the single row shown is index 0 here.
        EmpikCollectionPointData pointData = mFilteredList.get(position);

        Intent intent = new Intent();
        // The point travels as a Parcelable under the "pointData" extra, and the activity finishes
        // with RESULT_OK.
        intent.putExtra("pointData", pointData);

        mNavigator.finishActivityWithResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onAPIConnect(List<EmpikCollectionPointData> allItems) {
        // Shows the full list in received order. The adapter also drops its distances.
        mFilteredList = new ArrayList<>(allItems);
        mAdapter.updateCollectionPointList(mFilteredList);
    }

    @Override
    public void onSearchSuccessful(List<EmpikCollectionPointData> collectionlist) {
        mFilteredList = new ArrayList<>(collectionlist);

        // With a known location the results are re-sorted by distance; otherwise they are shown in
        // the order received.
        if (mLocation != null) {
            onLocationReceived(mFilteredList, mLocation);
        } else {
            mAdapter.updateCollectionPointList(mFilteredList);
        }
    }

    @Override
    public void onGeocodeResult(List<EmpikCollectionPointData> collectionPointList, Address address) {
        if (getActivity() == null) return;

        sortList(collectionPointList, address.getLatitude(), address.getLongitude());

        // Only the nearest point, at index 0, and its distance are shown. Nothing changes if
        // either list is empty or the adapter has not been built.
        if (mFilteredList != null && mFilteredList.size() > 0 && mDistanceList != null && mDistanceList.size() > 0 && mAdapter != null) {
            mAdapter.updateDistanceAndCollectionPointList(mFilteredList.get(0), mDistanceList.get(0));
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Registering here and removing in onPause means the fragment receives activity callbacks
        // only while it is resumed.
        setListener();
        setAnalyticsScreenName("CartPickupPlacesList");
    }

    @Override
    public void onPause() {
        super.onPause();
        removeListener();
    }
}
