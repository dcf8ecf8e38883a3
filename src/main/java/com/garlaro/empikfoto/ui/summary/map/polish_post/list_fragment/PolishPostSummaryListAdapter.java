/*
 * Supplies the shared summary list with Polish Post collection points: each row's name, two-line
 * address, working hours and optional distance are read by position from a point list and a
 * parallel distance list. The fragment in this package owns the lists and replaces them through
 * the update methods, each of which swaps in new lists and calls notifyDataSetChanged so the rows
 * redraw.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post.list_fragment;

import android.content.Context;

import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;
import com.garlaro.empikfoto.ui.summary.map.base.list_fragment.BaseSummaryListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PolishPostSummaryListAdapter extends BaseSummaryListAdapter {

    /**
     * Row order; when distances are present, index i here matches index i in mDistanceList.
     */
    private List<PolishPostCollectionPointData> mCollectionPointList;
    /**
     * Null or empty means no distance is shown for any row.
     */
    private List<Double> mDistanceList;

    public PolishPostSummaryListAdapter(List<PolishPostCollectionPointData> collectionPointList, List<Double> distanceList, Context context, boolean showAll) {
        super(context, showAll);
        mCollectionPointList = collectionPointList;
        mDistanceList = distanceList;
    }

    PolishPostSummaryListAdapter(List<PolishPostCollectionPointData> collectionPointList, List<Double> distanceList, Context context) {
        super(context);
        mCollectionPointList = collectionPointList;
        mDistanceList = distanceList;
    }

    @Override
    public String getName(int position) {
        return mCollectionPointList.get(position).name();
    }

    @Override
    public String getAddress(int position) {
        PolishPostCollectionPointData pointData = mCollectionPointList.get(position);
        // Street on the first line, then postal code and city separated by a space.
        return pointData.street() + "\n" + pointData.postalCode() + " " + pointData.city();
    }

    @Override
    public String getDescriptionLeft(int position) {
        PolishPostCollectionPointData pointData = mCollectionPointList.get(position);
        // Upper-cases only the first character, so "mon-fri 8-16" becomes "Mon-fri 8-16"; an empty
        // string is returned unchanged, which also keeps substring(0, 1) from being called on it.
        if (pointData.workingHours().length() > 0) {
            return pointData.workingHours().substring(0, 1).toUpperCase() + pointData.workingHours().substring(1);
        } else {
            return pointData.workingHours();
        }
    }

    @Override
    public String getDescriptionRight(int position) {
        return null;
    }

    @Override
    public Double getDistance(int position) {
        // Returns null instead of indexing when no distances are known.
        if (mDistanceList != null && !mDistanceList.isEmpty()) {
            return mDistanceList.get(position);
        }
        return null;
    }

    @Override
    public int getPointsCount() {
        return mCollectionPointList.size();
    }

    void updateCollectionPointList(List<PolishPostCollectionPointData> list) {
        // Copies the incoming list and drops the distances, since they no longer line up with the
        // new rows.
        mCollectionPointList = new ArrayList<>();
        mCollectionPointList.addAll(list);
        mDistanceList = null;
        notifyDataSetChanged();
    }

    /**
     * Both lists are copied, so later changes to the caller's lists do not reach the adapter.
     */
    void updateDistanceAndCollectionPointList(List<PolishPostCollectionPointData> list, List<Double> distanceList) {
        mCollectionPointList = new ArrayList<>();
        mDistanceList = new ArrayList<>();
        mCollectionPointList.addAll(list);
        mDistanceList.addAll(distanceList);
        notifyDataSetChanged();
    }

    /**
     * Reduces the list to a single row; the fragment uses this to show only the point nearest a
     * geocoded address.
     */
    void updateDistanceAndCollectionPointList(PolishPostCollectionPointData pointData, Double distance) {
        mCollectionPointList = new ArrayList<>();
        mDistanceList = new ArrayList<>();
        mCollectionPointList.add(pointData);
        mDistanceList.add(distance);
        notifyDataSetChanged();
    }
}
