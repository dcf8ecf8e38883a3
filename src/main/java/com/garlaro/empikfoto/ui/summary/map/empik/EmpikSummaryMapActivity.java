/*
 * Map screen for choosing a collection point. It starts from the point passed in the intent, asks
 * the presenter to load all points when none are present, and keeps two lists: all points and the
 * current search result. Search filters by postal code when the text contains a digit and by city
 * otherwise, and falls back to geocoding when nothing matches. Load results, search results,
 * geocode output and user location all go to the one registered location listener.
 */
package com.garlaro.empikfoto.ui.summary.map.empik;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivity;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(EmpikSummaryMapPresenter.class)
public class EmpikSummaryMapActivity extends BaseSummaryMapActivity<EmpikSummaryMapPresenter> implements EmpikMapView {

    /**
     * Intent extra key for the preselected point, written by createIntent and read in onCreate.
     */
    private static final String COLLECTION_KEY = "collectionKey";

    /**
     * Current search result; this is also the list that showListFragment passes on.
     */
    @State
    ArrayList<EmpikCollectionPointData> mListFilteredBySearchResults = new ArrayList<>();
    @State
    ArrayList<EmpikCollectionPointData> mAllEmpikPoints = new ArrayList<>();

    @State
    EmpikCollectionPointData mLastTimeClickedEmpikPoint;

    private EmpikUserLocationListener mListener;

    public static Intent createIntent(Context context, EmpikCollectionPointData model) {
        Intent intent = new Intent(context, EmpikSummaryMapActivity.class);
        intent.putExtra(COLLECTION_KEY, model);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        // The preselected point comes from the extra that createIntent stores.
        mLastTimeClickedEmpikPoint = getIntent().getExtras().getParcelable(COLLECTION_KEY);
        // Skips the load when points are already present, for example after they were restored.
        if (!arePointsLoaded()) {
            getPresenter().getCollectionPoints();
        }
    }

    @Override
    public void showMapFragmentWithLastPoint() {
        mNavigator.navigateToEmpikSummaryMap(mLastTimeClickedEmpikPoint);
    }

    @Override
    public void showMapFragment() {
        navigateBack(); //EmpikSummaryMapList fragment is above so we can simply popBackStack here
    }

    @Override
    public void showListFragment() {
        mNavigator.navigateToEmpikSummaryMapList(mListFilteredBySearchResults, mLocation, mGeocodeAddress);
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.summary_map_choose_point);
    }

    public void setListener(EmpikUserLocationListener listener) {
        this.mListener = listener;
    }

    /**
     * Clears only when the same instance is passed, so a listener that has already been replaced
     * cannot unset the one that replaced it.
     */
    public void removeListener(EmpikUserLocationListener listener) {
        if (mListener == listener) mListener = null;
    }

    @Override
    public void onCollectionPointSuccess(ArrayList<EmpikCollectionPointData> model) {
        mAllEmpikPoints = model;
        // Both fields point to the same list; searches later assign new lists rather than changing
        // this one, so the full list stays intact.
        mListFilteredBySearchResults = mAllEmpikPoints;
        mListener.onAPIConnect(mListFilteredBySearchResults);
    }

    @Override
    public void searchForDataResults(String searchText) {
        // A new list on each search, so mAllEmpikPoints is never modified.
        mListFilteredBySearchResults = new ArrayList<>();
        // Empty text restores all points and skips both logging and geocoding.
        if (searchText.isEmpty()) {
            mListFilteredBySearchResults.addAll(mAllEmpikPoints);
            mListener.onSearchSuccessful(mAllEmpikPoints);
            return;
        }
        Pattern pattern;
        final Pattern patternForStreetName;
        String normalizedPostalCode = Utils.normalizePostalCode(searchText);
        // Both patterns quote the normalized text, so characters such as '.' or '(' typed by the
        // user match literally.
        pattern = Pattern.compile(Pattern.quote(normalizedPostalCode));
        String normalizedCity = Utils.normalizeText(searchText);
        patternForStreetName = Pattern.compile(Pattern.quote(normalizedCity), Pattern.CASE_INSENSITIVE);

        // One digit anywhere chooses postal mode; for example, "center 5" is searched as a postal
        // code and "center" as a city.
        final boolean isPostalCode = searchText.matches(".*\\d.*");
        for (EmpikCollectionPointData i : mAllEmpikPoints) {
            if (isPostalCode) {
                String validPostalCode = Utils.normalizePostalCode(i.postalCode());
                Matcher matcher = pattern.matcher(validPostalCode);
                // find() matches a substring; for example, typed "01" matches every point whose
                // normalized postal code contains "01".
                if (matcher.find()) {
                    mListFilteredBySearchResults.add(i);
                }
            } else {
                // Case-insensitive substring match on the normalized city.
                Matcher matcher2 = patternForStreetName.matcher(Utils.normalizeText(i.city()));
                if (matcher2.find()) {
                    mListFilteredBySearchResults.add(i);
                }
            }
        }
        logSearchToFirebase(searchText);
        // Geocoding is requested only when no point matched; when something matches, earlier
        // geocode data is cleared instead.
        if (mListFilteredBySearchResults.isEmpty()) { //search results could be cities for geocoding
            getGeocodeLocation(searchText);
        } else {
            deleteGeocodeLocationData();
            if (null != mListener) {
                mListener.onSearchSuccessful(mListFilteredBySearchResults);
            }
        }
    }

    @Override
    public boolean arePointsLoaded() {
        // True only when the list exists and holds at least one point.
        return null != mAllEmpikPoints && !mAllEmpikPoints.isEmpty();
    }

    @Override
    public void onGeocodeSuccess() {
        // After geocoding, the filter is reset and all points are passed on with the address.
        mListFilteredBySearchResults = mAllEmpikPoints;
        if (null != mListener) {
            mListener.onGeocodeResult(mListFilteredBySearchResults, mGeocodeAddress);
        }
    }

    @Override
    public void onLocationReceived(Location location) {
        if (null != mListener) {
            // Always sends the full list, not the search result.
            mListener.onLocationReceived(mAllEmpikPoints, location);
        }
    }

    @Override
    public void enableUserLocation() {
        if(null != mListener) {
            mListener.enableUserLocation();
        }
    }
}
