/*
 * Hosts the location screens by receiving a LocationFlow and a country name as intent extras and
 * asking the injected Navigator to open the screen for that flow. create builds the intent.
 * onCreate must inject before reading the extras and navigating, because navigation goes through
 * mNavigator. The overrides below supply the layout and the fragment container id.
 */
package com.garlaro.empikfoto.ui.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(LocationPresenter.class)
public class LocationActivity extends BaseActivity<LocationPresenter> implements LocationView {

    private static final String LOCATION_FLOW_ENUM = "location_flow_enum";
    private static final String COUNTRY_NAME = "country_name";
    @Inject
    Navigator mNavigator;

    LocationFlow mLocationFlow;
    String mCurrentUnsupportedLocation;

    /**
     * Puts the flow as a Serializable extra and the country name as a String extra, under the keys
     * getIntentExtras reads back.
     */
    public static Intent create(Context context, LocationFlow locationFlow, String dataCountryName) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra(LOCATION_FLOW_ENUM, locationFlow);
        intent.putExtra(COUNTRY_NAME, dataCountryName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivityComponent().inject(this);

        getIntentExtras();

        startNextFragmentBasedOnLocationFlow();
    }

    private void startNextFragmentBasedOnLocationFlow() {
        // LAUNCH calls navigateToUnsupportedLocation with both the flow and the country name,
        // while CHANGE_ADDRESS calls navigateToChooseLocation with the flow alone.
        switch (mLocationFlow) {
            case LAUNCH:
                mNavigator.navigateToUnsupportedLocation(mLocationFlow, mCurrentUnsupportedLocation);
                break;
            case CHANGE_ADDRESS:
                mNavigator.navigateToChooseLocation(mLocationFlow);
                break;
        }
    }

    private void getIntentExtras() {
        // Runs on every onCreate, so the flow and name always come from the intent.
        mLocationFlow = ((LocationFlow) getIntent().getSerializableExtra(LOCATION_FLOW_ENUM));
        mCurrentUnsupportedLocation = getIntent().getStringExtra(COUNTRY_NAME);
    }

    @Override
    protected String getScreenTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public int getContentResId() {
        return R.id.fragment_container;
    }

    @Override
    public int getTextViewId() {
        return 0;
    }

}
