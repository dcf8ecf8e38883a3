/*
 * Shows collection points on a map and a list. It loads them through the presenter, filters them
 * by a search query, and forwards results to a single registered PolishPostUserLocationListener.
 * onCreate requests points only if none were restored. onCollectionPointSuccess stores them and
 * resets the filter to the full list. searchForDataResults matches postal codes when the query has
 * a digit and cities otherwise, and falls back to geocoding when nothing matches. onGeocodeSuccess
 * then hands the full list and the geocoded address to the listener.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivity;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PolishPostSummaryMapActivityPresenter.class)
public class PolishPostSummaryMapActivity extends BaseSummaryMapActivity<PolishPostSummaryMapActivityPresenter> implements PolishPostMapView {

    private final static String COLLECTION_KEY = "collectionKey";

    @State ArrayList<PolishPostCollectionPointData> mListFilteredBySearchResults = new ArrayList<>();
    @State ArrayList<PolishPostCollectionPointData> mAllPolishPostPoints = new ArrayList<>();
    @State PolishPostCollectionPointData mLastTimeClickedPolishPostPoint;

    private PolishPostUserLocationListener mListener;

    /**
     * The point passed as an extra becomes the highlighted last clicked point in onCreate.
     */
    public static Intent createIntent(Context context, PolishPostCollectionPointData cp) {
        Intent intent = new Intent(context, PolishPostSummaryMapActivity.class);
        intent.putExtra(COLLECTION_KEY, cp);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        // This is read from the intent on every creation, so it replaces any value restored from
        // saved state.
        mLastTimeClickedPolishPostPoint = getIntent().getExtras().getParcelable(COLLECTION_KEY);
        // A non-empty list restored from saved state avoids fetching the points again after
        // recreation.
        if(mAllPolishPostPoints == null || mAllPolishPostPoints.isEmpty())
            getPresenter().getCollectionPoints();
    }

    @Override
    public void showMapFragmentWithLastPoint() {
        mNavigator.navigateToPolishPostSummaryMap(mLastTimeClickedPolishPostPoint);
    }

    @Override
    public void showMapFragment() {
        navigateBack();
    }

    @Override
    public void showListFragment() {
        mNavigator.navigateToPolishpostSummaryMapList(mListFilteredBySearchResults, mLocation, mGeocodeAddress);
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.summary_polish_post_map_choose_point);
    }

    public void setListener(PolishPostUserLocationListener listener) {
        this.mListener = listener;
    }

    /**
     * The listener is cleared only if the same instance is still registered, so a listener
     * registered later is not dropped.
     */
    public void removeListener(PolishPostUserLocationListener listener) {
        if (mListener == listener)
            mListener = null;
    }

    @Override
    public void onCollectionPointSuccess(ArrayList<PolishPostCollectionPointData> cp) {
        mAllPolishPostPoints = cp;
        initCityPostalCodeMemoization();
        // The filtered list becomes the same list object as all points, not a copy.
        mListFilteredBySearchResults = mAllPolishPostPoints;
        if(mListener != null)
            mListener.onAPIConnect(mListFilteredBySearchResults);
    }

    /**
     * Calls both normalised getters on every point right after loading, before any search reads
     * them.
     */
    private void initCityPostalCodeMemoization() {
        for(PolishPostCollectionPointData cp : mAllPolishPostPoints) {
            cp.postalCodeNormalised();
            cp.cityNormalised();
        }
    }

    @Override
    public void searchForDataResults(String query)
    {
        mListFilteredBySearchResults = new ArrayList<>();
        String normalizedQuery = Utils.normalizeText(query).toLowerCase();

        // Strips trailing spaces only, so "krakow  " becomes "krakow"; other trailing whitespace
        // is kept.
        while(normalizedQuery.endsWith(" "))
        {
            normalizedQuery = normalizedQuery.substring(0,normalizedQuery.length()-1);
        }

        // A blank query restores the full list. mListener is called without a null check here and
        // at the end, so a listener must be registered before searching.
        if(normalizedQuery.isEmpty())
        {
            mListFilteredBySearchResults.addAll(mAllPolishPostPoints);
            mListener.onSearchSuccessful(mAllPolishPostPoints);
            return;
        }

        // The postal code path normalises the raw query, not the trimmed lowercase one.
        String normQuery = Utils.normalizePostalCode(query);
        // A digit anywhere in the raw query selects postal code matching, so both "00-950" and
        // "street 3" are compared against postal codes.
        boolean isNumber = query.matches(".*\\d.*");
        for (PolishPostCollectionPointData cp : mAllPolishPostPoints) {
            if(isNumber) {
                if(cp.postalCodeNormalised().contains(normQuery))
                    mListFilteredBySearchResults.add(cp);
            } else {
                if(cp.cityNormalised().contains(normalizedQuery))
                    mListFilteredBySearchResults.add(cp);
            }

        }

        logSearchToFirebase(query);

        if(mListFilteredBySearchResults.isEmpty()) {
            // Wyszukaj po adresie geokodowanie
            getGeocodeLocation(query);
        } else {
            // jest element, nie robimy geokodowania
            deleteGeocodeLocationData();
            mListener.onSearchSuccessful(mListFilteredBySearchResults);
        }
    }

    @Override
    public boolean arePointsLoaded() {
        // Both a null list and an empty list count as not loaded.
        return mAllPolishPostPoints != null && !mAllPolishPostPoints.isEmpty();
    }

    @Override
    public void onGeocodeSuccess() {
        // After geocoding, the filter is reset to every point, which is passed along with
        // mGeocodeAddress.
        mListFilteredBySearchResults = mAllPolishPostPoints;
        if(mListener != null)
            mListener.onGeocodeResult(mListFilteredBySearchResults, mGeocodeAddress);
    }

    @Override
    public void onLocationReceived(Location location) {
        if(mListener != null) {
            mListener.onLocationReceived(mAllPolishPostPoints, location);
        }
    }

    @Override
    public void enableUserLocation() {
        if(mListener != null) {
            mListener.enableUserLocation();
        }
    }
}
