/*
 * Supplies the base summary list adapter with each Empik collection point's name, two-line
 * address, phone, today's opening hours and distance. Distances live in a parallel list matched to
 * the points by index. Every update method replaces both lists with fresh ones and then calls
 * notifyDataSetChanged.
 */
package com.garlaro.empikfoto.ui.summary.map.empik.list_fragment;

import android.content.Context;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.ui.summary.map.base.list_fragment.BaseSummaryListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EmpikSummaryListAdapter extends BaseSummaryListAdapter {

    private List<EmpikCollectionPointData> mCollectionPointList;
    /**
     * Entry i is the distance of point i. When this is null or empty, getDistance returns null for
     * every row.
     */
    private List<Double> mDistanceList;

    EmpikSummaryListAdapter(List<EmpikCollectionPointData> collectionPointList, List<Double> distanceList, Context context) {
        super(context);
        mCollectionPointList = collectionPointList;
        mDistanceList = distanceList;
    }

    public EmpikSummaryListAdapter(List<EmpikCollectionPointData> collectionPointList, List<Double> distanceList, Context context, boolean isPayButtonEnabled) {
        super(context, isPayButtonEnabled);
        mCollectionPointList = collectionPointList;
        mDistanceList = distanceList;
    }

    @Override
    public String getName(int position) {
        return mCollectionPointList.get(position).name();
    }

    @Override
    public String getAddress(int position) {
        EmpikCollectionPointData data = mCollectionPointList.get(position);

        // Street on the first line, postal code and city on the second, e.g. "Street 1\n00-000
        // City".
        return data.street() + "\n" +
                data.postalCode() + " " + data.city();
    }

    @Override
    public String getDescriptionLeft(int position) {
        EmpikCollectionPointData data = mCollectionPointList.get(position);
        return mContext.getString(R.string.summary_map_phone_number, data.phone());
    }

    @Override
    public String getDescriptionRight(int position) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 gives 0 for
        // Sunday through 6 for Saturday. For example, Wednesday (4) becomes 3.
        String hours = getWorkingHours(mCollectionPointList.get(position), calendar.get(Calendar.DAY_OF_WEEK) - 1);
        // A null hours value shows the closed text; otherwise the hours are put into the
        // open-hours string.
        return hours == null ? mContext.getString(R.string.summary_map_closed) : mContext.getString(R.string.summary_map_open_hours, hours);
    }

    @Override
    public Double getDistance(int position) {
        // The list is read by position only when distances exist, e.g. not after
        // updateCollectionPointList has cleared them.
        if (mDistanceList == null || mDistanceList.isEmpty())
            return null;
        else
            return mDistanceList.get(position);
    }

    @Override
    public int getPointsCount() {
        return mCollectionPointList.size();
    }

    public void updateCollectionPointList(List<EmpikCollectionPointData> collectionPointList) {
        // Builds a new list so later changes to the caller's list do not change the rows.
        // Distances are dropped because they would no longer line up with the new points.
        mCollectionPointList = new ArrayList<>();
        mCollectionPointList.addAll(collectionPointList);
        mDistanceList = null;
        notifyDataSetChanged();
    }

    public void updateDistanceAndCollectionPointList(List<EmpikCollectionPointData> pointDataList, List<Double> distanceList) {
        mCollectionPointList = new ArrayList<>();
        mDistanceList = new ArrayList<>();
        mCollectionPointList.addAll(pointDataList);
        mDistanceList.addAll(distanceList);
        notifyDataSetChanged();
    }

    /**
     * Reduces the adapter to a single row holding this point and its distance.
     */
    void updateDistanceAndCollectionPointList(EmpikCollectionPointData pointData, Double distance) {
        mCollectionPointList = new ArrayList<>();
        mDistanceList = new ArrayList<>();
        mCollectionPointList.add(pointData);
        mDistanceList.add(distance);
        notifyDataSetChanged();
    }

    /**
     * Index 0 reads nd, 1 pn, 2 wt, 3 sr, 4 cw, 5 pt and 6 sb. Any other index leaves hours null,
     * which getDescriptionRight shows as closed.
     */
    private String getWorkingHours(EmpikCollectionPointData data, int dayOfWeek) {
        String hours = null;
        switch (dayOfWeek) {
            case 0:
                hours = data.workingHours().nd();
                break;
            case 1:
                hours = data.workingHours().pn();
                break;
            case 2:
                hours = data.workingHours().wt();
                break;
            case 3:
                hours = data.workingHours().sr();
                break;
            case 4:
                hours = data.workingHours().cw();
                break;
            case 5:
                hours = data.workingHours().pt();
                break;
            case 6:
                hours = data.workingHours().sb();
                break;
        }
        return hours;
    }

}
