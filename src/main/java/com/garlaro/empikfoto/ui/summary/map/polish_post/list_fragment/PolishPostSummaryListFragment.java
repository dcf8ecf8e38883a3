/*
 * Shows Polish Post collection points in a vertical list, ordered by distance from the user's
 * location or a geocoded address when either is known, and returns the tapped point to the calling
 * screen. While resumed it registers with PolishPostSummaryMapActivity as its listener, and the
 * activity's callbacks replace mFilteredList and mDistanceList and push them into the adapter.
 * sortList rebuilds both lists in the same order, so a row position indexes both the adapter and
 * mFilteredList. The four state fields are kept across recreation, which lets onViewCreated tell
 * whether distances still have to be computed.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post.list_fragment;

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
import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.summary.map.base.list_fragment.BaseSummaryListAdapter;
import com.garlaro.empikfoto.ui.summary.map.base.list_fragment.BaseSummaryListPresenter;
import com.garlaro.empikfoto.ui.summary.map.polish_post.PolishPostSummaryMapActivity;
import com.garlaro.empikfoto.ui.summary.map.polish_post.PolishPostUserLocationListener;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(BaseSummaryListPresenter.class)
public class PolishPostSummaryListFragment extends BaseFragment<BaseSummaryListPresenter> implements PolishPostUserLocationListener {

    /**
     * Distances parallel to mFilteredList; null until sortList runs and again after an unsorted
     * refresh.
     */
    ArrayList<Double> mDistanceList;
    Location mLocation;
    Address mGeocodeAddress;

    /**
     * Points in display order; pickItem reads the tapped row from here.
     */
    ArrayList<PolishPostCollectionPointData> mFilteredList = new ArrayList<>();
    private PolishPostSummaryListAdapter mAdapter;

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @Inject Navigator mNavigator;

    /**
     * Copies the list so later changes by the caller do not alter the fragment's rows.
     */
    public static PolishPostSummaryListFragment create(List<PolishPostCollectionPointData> filteredList, Location location, Address geocodeAddress) {
        PolishPostSummaryListFragment fragment = new PolishPostSummaryListFragment();
        fragment.mFilteredList = new ArrayList<>(filteredList);
        fragment.mLocation = location;
        fragment.mGeocodeAddress = geocodeAddress;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Distances are computed only when none were restored, and a stored geocoded address is
        // used before the stored device location.
        if (mGeocodeAddress != null && mDistanceList == null) {
            onGeocodeResult(mFilteredList, mGeocodeAddress);
        } else if (mLocation != null && mDistanceList == null) {
            onLocationReceived(mFilteredList, mLocation);
        }
    }

    /**
     * Forwards row taps to pickItem with the adapter position.
     */
    private BaseSummaryListAdapter.OnItemClickListener mOnItemClickListener = position -> pickItem(position);

    private void initRecyclerView() {
        // The adapter starts with the current lists, which may already hold restored distances.
        mAdapter = new PolishPostSummaryListAdapter(mFilteredList, mDistanceList, getActivity());
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }

    private void setListener() {
        ((PolishPostSummaryMapActivity) getActivity()).setListener(this);
    }

    private void removeListener() {
        ((PolishPostSummaryMapActivity) getActivity()).removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Callbacks arrive only between onResume and onPause, when the view and adapter exist; the
        // hosting activity must be a PolishPostSummaryMapActivity or the cast fails.
        setListener();
        setAnalyticsScreenName("CartPickupPlacesList");
    }

    @Override
    public void onPause() {
        super.onPause();
        removeListener();
    }

    @Override
    public void onLocationReceived(List<PolishPostCollectionPointData> filteredList, Location location) {
        // Ignores results delivered while the fragment is not attached to an activity.
        if (getActivity() == null) {
            return;
        }
        mLocation = location;
        // Clearing the address makes onViewCreated use this location after recreation.
        mGeocodeAddress = null;
        sortList(filteredList, location.getLatitude(), location.getLongitude());
        mAdapter.updateDistanceAndCollectionPointList(mFilteredList, mDistanceList);
    }

    // Orders the points by distance from the given coordinates and fills mDistanceList in kilometres
    private void sortList(List<PolishPostCollectionPointData> list, Double latitude, Double longitude) {
        if (list == null) {
            return;
        }
        // Works on a copy, so the caller's list is never reordered.
        mFilteredList = new ArrayList<>(list);
        Map<Integer, PolishPostCollectionPointData> pointDataMap = new LinkedHashMap<>();
        Map<Integer, Float> pointDistanceMap = new LinkedHashMap<>();

        for (PolishPostCollectionPointData pointData : mFilteredList) {
            // distanceBetween writes the distance in metres into element 0.
            float[] distanceResult = new float[1];
            Location.distanceBetween(latitude, longitude, pointData.lat(), pointData.lon(), distanceResult);
            // Both maps are keyed by point id, so ids must be unique: the rebuild loop below takes
            // one id for each list entry.
            pointDistanceMap.put(pointData.id(), distanceResult[0]);
            pointDataMap.put(pointData.id(), pointData);
        }

        // The key order of the returned map is taken as the display order.
        Map<Integer, Float> result = getPresenter().sortByFloatValue(pointDistanceMap);
        ArrayList<Integer> resultId = new ArrayList<>(result.keySet());

        ArrayList<PolishPostCollectionPointData> collectionPointList = new ArrayList<>();
        for (int i = 0; i < mFilteredList.size(); i++) {
            // If the sorted keys are [3, 7], the point with id 3 becomes row 0 and the point with
            // id 7 row 1.
            collectionPointList.add(pointDataMap.get(resultId.get(i)));
        }

        mFilteredList = collectionPointList;

        // Filled in the same id order, keeping mDistanceList parallel to mFilteredList.
        mDistanceList = new ArrayList<>();
        for (Integer id : resultId) {
            Double value = Utils.changeDistanceToKM(result.get(id));
            mDistanceList.add(value);
        }
    }

    private void pickItem(Integer position) {
        Utils.hideKeyboard(getActivity());
        // The position indexes mFilteredList, which is in the same order as the adapter's rows.
        PolishPostCollectionPointData pointData = mFilteredList.get(position);
        Intent intent = new Intent();
        intent.putExtra("pointData", pointData);
        // Ends the screen with RESULT_OK and returns the chosen point under the "pointData" extra.
        mNavigator.finishActivityWithResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void enableUserLocation() {
    }

    @Override
    public void onAPIConnect(List<PolishPostCollectionPointData> list) {
        // Shows the list in its given order and discards distances.
        mFilteredList = new ArrayList<>(list);
        mDistanceList = null;
        mAdapter.updateCollectionPointList(mFilteredList);
    }

    @Override
    public void onSearchSuccessful(List<PolishPostCollectionPointData> list) {
        mFilteredList = new ArrayList<>(list);
        // With a known location the new results are sorted and shown with distances; otherwise
        // they appear unsorted.
        if (mLocation != null) {
            onLocationReceived(mFilteredList, mLocation);
        } else {
            mDistanceList = null;
            mAdapter.updateCollectionPointList(mFilteredList);
        }
    }

    @Override
    public void onGeocodeResult(List<PolishPostCollectionPointData> filteredList, Address address) {
        if (getActivity() == null) {
            return;
        }
        // Sorts by distance from the address but leaves mGeocodeAddress and mLocation as they
        // were.
        sortList(filteredList, address.getLatitude(), address.getLongitude());
        // Only the nearest point is displayed, with its distance; when the result list is empty
        // the screen does not change.
        if (mFilteredList != null && mFilteredList.size() > 0 && mDistanceList != null && mDistanceList.size() > 0 && mAdapter != null) {
            mAdapter.updateDistanceAndCollectionPointList(mFilteredList.get(0), mDistanceList.get(0));
        }
    }
}
