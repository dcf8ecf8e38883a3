/*
 * Shows the user's earlier pickup points and lets them pick one or skip to the map picker. On view
 * creation it chooses a map service to match the device's mobile services and asks the presenter
 * for all collection points. onCollectionPointSuccess keeps only the points whose ids are in
 * mPickupList, or opens the map when nothing matches. Once the list is ready and the API client is
 * connected, location settings are checked and updates start; a fix reorders the list by distance
 * and then stops updates. A chosen point finishes the activity with that point as a RESULT_OK
 * extra under POINT_DATA.
 */
package com.garlaro.empikfoto.ui.summary.history.history_point;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.mobile_services_map.ServiceLocationListener;
import com.garlaro.empikfoto.ui.base.mobile_services_map.ServiceLocationSettingsListener;
import com.garlaro.empikfoto.ui.summary.BaseSummaryHistoryFragment;
import com.garlaro.empikfoto.ui.summary.map.base.list_fragment.BaseSummaryListAdapter;
import com.garlaro.empikfoto.ui.summary.map.empik.list_fragment.EmpikSummaryListAdapter;
import com.garlaro.empikfoto.ui.utils.MobileServicesUtil;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SummaryHistoryPointPresenter.class)
public class SummaryHistoryPointFragment extends BaseSummaryHistoryFragment<SummaryHistoryPointPresenter>
        implements ServiceLocationListener, HistoryPointView, ServiceLocationSettingsListener {

    /**
     * Distances shown beside mList, in the same order as mList after a location fix; it stays null
     * until the first fix.
     */
    @State
    ArrayList<Double> mListDistance;
    /**
     * Ids of the points to show, set by create; when it is null or empty, the user is sent
     * straight to the map picker.
     */
    @State
    ArrayList<Integer> mPickupList;
    public static final String POINT_DATA = "pointData";
    private static final int REQUEST_POINT = 2001;
    /**
     * Maps a point id to its distance in metres from the user's latest fix; each fix overwrites
     * entries by id.
     */
    private Map<Integer, Float> mTotalDistanceMap = new LinkedHashMap<>();
    private EmpikSummaryListAdapter mAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.progress_bar)
    FrameLayout mProgressBar;
    @BindView(R.id.summary_history_skip)
    Button mSkip;
    @Inject
    Navigator mNavigator;

    @State
    ArrayList<EmpikCollectionPointData> mList = new ArrayList<>();

    @State
    EmpikCollectionPointData mCollectionPointData;

    /**
     * All points loaded by the presenter. This field is not saved in state, so a recreated
     * fragment loads the points again.
     */
    ArrayList<EmpikCollectionPointData> mEmpikPoints;

    /**
     * Set once the filtered list is shown; the location lookup waits for it.
     */
    @State
    protected boolean mIsListReady;

    private SummaryHistoryPointMapService mMapService;

    public static SummaryHistoryPointFragment create(EmpikCollectionPointData collectionPointData, ArrayList<Integer> pickupList) {
        SummaryHistoryPointFragment summaryHistoryPointFragment = new SummaryHistoryPointFragment();
        summaryHistoryPointFragment.mCollectionPointData = collectionPointData;
        summaryHistoryPointFragment.mPickupList = pickupList;
        return summaryHistoryPointFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_point, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getFragmentComponent().inject(this);

        // The Google service also creates the presenter's API client; the Huawei service is not
        // given the presenter.
        switch (MobileServicesUtil.getCurrentMobileServices(requireContext())) {
            case GOOGLE:
                mMapService = new SummaryHistoryPointGoogleMapService(requireActivity(), getPresenter());
                break;
            case HUAWEI:
                mMapService = new SummaryHistoryPointHuaweiMapService(requireActivity());
                break;
        }
        initRecyclerView();

        // On a fresh or recreated fragment mEmpikPoints is null, so the points are requested.
        // incrementIdling is matched by decrementIdling in both result callbacks.
        if (mEmpikPoints == null || mEmpikPoints.isEmpty()) {
            incrementIdling();
            getPresenter().getCollectionPoints();
        }
        // Hides the spinner only when both lists already hold data; otherwise
        // addMatchingPointsIdToList hides it after loading.
        if (mEmpikPoints != null && mPickupList != null && !mEmpikPoints.isEmpty() && !mPickupList.isEmpty()) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        mAdapter = new EmpikSummaryListAdapter(mList, mListDistance, getActivity(), true);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.summary_history_collect_point_toolbar);
    }

    private BaseSummaryListAdapter.OnItemClickListener mOnItemClickListener = new BaseSummaryListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            pickItem(position);
        }
    };

    @OnClick(R.id.summary_history_skip)
    public void onSkipButtonClick() {
        logAnalyticsEvent("previous_place_skiped", null);
        // Opens the map picker with request code REQUEST_POINT and passes the current point; the
        // picker's answer arrives in onActivityResult.
        mNavigator.startEmpikMapMainActivity(SummaryHistoryPointFragment.this, REQUEST_POINT, true, mCollectionPointData);
    }

    @Override
    protected void pickItem(int position) {

        logAnalyticsEvent("previous_place_chosen", null);
        // position indexes mList, the list the adapter was last given, so it matches the order
        // shown on screen.
        finishActivityWithCollectionPointData(mList.get(position));
    }

    private void finishActivityWithCollectionPointData(EmpikCollectionPointData collectionPointData) {
        Intent intent = new Intent();
        intent.putExtra(POINT_DATA, collectionPointData);
        mNavigator.finishActivityWithResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onConnected() {
        startLocatingUserLocation();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Maps each id to its point in list order, so the points can be found again after the ids
        // are sorted by distance.
        Map<Integer, EmpikCollectionPointData> sortMap = new LinkedHashMap<>();

        for (EmpikCollectionPointData pointData : mList) {
            float[] floats = new float[1];

            // distanceBetween writes metres into floats[0]. lat() and lon() are strings and must
            // parse as doubles, or this throws NumberFormatException.
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    Double.parseDouble(pointData.lat()), Double.parseDouble(pointData.lon()), floats);

            mTotalDistanceMap.put(pointData.id(), floats[0]);

            sortMap.put(pointData.id(), pointData);
        }
        // The new order of the points comes from the key order of the map the presenter returns.
        Map<Integer, Float> sortedDistanceMap = getPresenter().sortByFloatValue(mTotalDistanceMap);

        List<Integer> mTotalDistanceKeyList = new ArrayList<>(sortedDistanceMap.keySet());
        ArrayList<EmpikCollectionPointData> sortedList = new ArrayList<>();
        // Rebuilds the list by walking the sorted ids: if the sorted map has keys [7, 3], the list
        // becomes point 7 followed by point 3.
        for (int i = 0; i < mList.size(); i++) {
            sortedList.add(sortMap.get(mTotalDistanceKeyList.get(i)));
        }

        mListDistance = new ArrayList<>();
        // Adds one distance per sorted key, converted by Utils.changeDistanceToKM, in the same
        // order as the rebuilt list.
        for (Integer key : mTotalDistanceKeyList) {
            Double dist = Utils.changeDistanceToKM(sortedDistanceMap.get(key));
            mListDistance.add(dist);
        }

        mList = sortedList;
        mAdapter.updateDistanceAndCollectionPointList(mList, mListDistance);
        // One fix is enough: updates stop once the list is sorted, if the client is still
        // connected.
        if (getPresenter().isGoogleApiClientConnected()) {
            stopLocationUpdates();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_POINT) {

            // The point chosen in the map picker is passed straight through as this activity's
            // result.
            if (resultCode == Activity.RESULT_OK) {
                //get fresh receipt point data from map return
                finishActivityWithCollectionPointData(data.<EmpikCollectionPointData>getParcelableExtra(POINT_DATA));

            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelling the map closes the activity only when there is no history list to
                // fall back on; otherwise the list stays on screen.
                if (mPickupList == null || mPickupList.isEmpty()) {
                    mNavigator.finishActivity();
                }
            }
        }
    }

    public void startLocationUpdates() {
        // A SecurityException, thrown when location permission is missing, is only logged, so the
        // screen keeps working without updates.
        try {
            mMapService.startLocationUpdates(this);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void stopLocationUpdates() {
        try {
            mMapService.removeLocationUpdates();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCollectionPointSuccess(ArrayList<EmpikCollectionPointData> list) {
        mEmpikPoints = list;
        addMatchingPointsIdToList();
        decrementIdling();
    }

    @Override
    public void onCollectionPointError(Throwable e) {
        showErrorView(mToolbar, getString(com.garlaro.empikfoto.R.string.common_connection_error));
        decrementIdling();
    }

    private void addMatchingPointsIdToList() {
        // With nothing to match, opens the map picker instead, unless the activity is already
        // finishing.
        if (mPickupList == null || mPickupList.isEmpty() || mEmpikPoints == null || mEmpikPoints.isEmpty()) {
            if (!mNavigator.isActivityOnFinish()) {
                mNavigator.startEmpikMapMainActivity(this, REQUEST_POINT, true, mCollectionPointData);
            }
        } else {
            mList = new ArrayList<>();
            // Points keep their loaded order, not the order of mPickupList. Each point is added
            // at most once, even if its id appears twice in mPickupList.
            for (EmpikCollectionPointData collectionPoint : mEmpikPoints) {
                for (Integer id : mPickupList) {
                    if (collectionPoint.id().equals(id)) {
                        mList.add(collectionPoint);
                        break;
                    }
                }
            }
            mAdapter.updateCollectionPointList(mList);
            mProgressBar.setVisibility(View.GONE);
            mIsListReady = true;
            startLocatingUserLocation();
        }
    }

    private void startLocatingUserLocation() {
        // Called both from onConnected and after the list loads, it goes ahead only on the call
        // that finds both conditions true, so the order of the two events does not matter.
        if (getPresenter().isGoogleApiClientConnected() && mIsListReady) {
            if (getPresenter().checkIfLocationPermissionGranted(getActivity())) {
                // Asks for an update about every 500 ms, and no more often than every 250 ms; if
                // the settings check succeeds, onChecked is called.
                mMapService.prepareLocationRequest(500, 250, this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setAnalyticsScreenName("CartPreviousPickupPlaces");
    }

    @Override
    public void onChecked() {
        // Called by the map service once the location settings check passes; starts the updates
        // that feed onLocationChanged.
        startLocationUpdates();
    }
}
