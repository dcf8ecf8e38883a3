/*
 * Screen telling the user that deliveries to their location are not supported, with two choices.
 * Change location opens the location chooser again with the same flow and location. Skip marks the
 * app as opened through the presenter and starts the intro. The flow and location text are passed
 * in only through create, and injection runs in onCreate, so the navigator exists before any click
 * handler runs.
 */
package com.garlaro.empikfoto.ui.location.not_delivery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.location.LocationFlow;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(UnsupportedLocationPresenter.class)
public class UnsupportedLocationFragment extends BaseFragment<UnsupportedLocationPresenter> implements UnsupportedLocationView {

    @Inject
    Navigator mNavigator;

    @BindView(R.id.not_delivering_to)
    TextView mNotDeliveringTo;
    @BindView(R.id.see_country_list)
    TextView mSeeCountryList;

    /**
     * Both fields are filled only by create; a fragment built any other way has them null.
     */
    private LocationFlow mLocationFlow;
    private String mCurrentUnsupportedLocation;


    /**
     * Use this instead of the constructor so the flow and unsupported location are set before the
     * views are built.
     */
    public static UnsupportedLocationFragment create(LocationFlow locationFlow, String unsupportedLocation) {
        UnsupportedLocationFragment fragment = new UnsupportedLocationFragment();
        fragment.mLocationFlow = locationFlow;
        fragment.mCurrentUnsupportedLocation = unsupportedLocation;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mNavigator; this must run before the click handlers, which call it.
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unsupported_location, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The location text fills a placeholder in each string resource. For example, "X" gives
        // the bold not-delivering line and a plain see-country-list line, both mentioning "X".
        new SpanHelper(mNotDeliveringTo.getContext(), mNotDeliveringTo)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, getString(R.string.not_delivering_to, mCurrentUnsupportedLocation))
                .setToTextView();

        new SpanHelper(mSeeCountryList.getContext(), mSeeCountryList)
                .add(SpanType.TXT_BROWNISH_GRAY, getString(R.string.see_country_list, mCurrentUnsupportedLocation))
                .setToTextView();
    }

    @OnClick(R.id.change_location)
    protected void onChangeLocationClick() {
        mNavigator.navigateToChooseLocation(mLocationFlow, mCurrentUnsupportedLocation);
    }

    /**
     * The app-opened flag is written before navigation, so it is already stored when the intro
     * starts.
     */
    @OnClick(R.id.skip)
    protected void onSkipClick() {
        getPresenter().setAppOpened();
        mNavigator.startIntroActivity();
    }

}
