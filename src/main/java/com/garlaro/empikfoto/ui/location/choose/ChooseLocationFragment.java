/*
 * Lets the user pick a location from a list and then acts on the shipping methods loaded for it.
 * create sets the flow and country name, and onCreate injects and recovers the flow. onViewCreated
 * builds the list, fills the header texts and asks the presenter for locations only when none are
 * held. A tap shows the progress bar, records mLocation and requests that country's shipping
 * methods. The presenter answers through the success and error callbacks below, and the success
 * handler either stores the choice and starts the intro activity or finishes with a result.
 */
package com.garlaro.empikfoto.ui.location.choose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.domain.model.location.Location;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.location.LocationFlow;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

import org.parceler.Parcels;

@RequiresPresenter(ChooseLocationPresenter.class)
public class ChooseLocationFragment extends BaseFragment<ChooseLocationPresenter> implements ChooseLocationView {

    /**
     * Extra keys for the CHANGE_ADDRESS result built in onGetShippingMethodSuccess; whatever reads
     * that result must use the same keys.
     */
    public static final String DEFAULT_SHIPPING_METHOD_ID_KEY = "default_shipping_method_id";
    public static final String SHIPPING_METHOD_KEY = "shipping_method";
    public static final String LOCATION_KEY = "location";


    /**
     * Handed to the adapter as the same list object, so appending here and notifying the adapter
     * updates the rows. If it is empty when the view is created, a fetch starts.
     */
    @State
    ArrayList<Location> mLocationList = new ArrayList<>();
    @State
    String mCurrentUnsupportedLocation;
    /**
     * The location last tapped: set before the shipping request and cleared if that request fails.
     */
    @State
    Location mLocation;
    /**
     * Not saved by Icepick; create also stores it in the fragment arguments, and onCreate restores
     * it from there after recreation.
     */
    private LocationFlow mLocationFlow;
    @Inject
    Navigator mNavigator;


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    FrameLayout mProgressBar;
    @BindView(R.id.selected_location)
    TextView mCurrentLocation;
    @BindView(R.id.all_countries)
    TextView mAllCountries;
    @BindView(R.id.current_location)
    TextView mCurrentLocationTitle;
    @BindView(R.id.imageView)
    ImageView mImageSupported;

    private ChooseLocationAdapter mAdapter;
    /**
     * mLocation must be set before the request, because the success callback reads it to build its
     * result.
     */
    private ChooseLocationAdapter.OnLocationClickListener mListener = new ChooseLocationAdapter.OnLocationClickListener() {
        @Override
        public void onClick(Location location) {
            mProgressBar.setVisibility(View.VISIBLE);
            mLocation = location;
            getPresenter().getShippingMethods(mLocation.countryCode());
        }
    };

    /**
     * The country name goes only into the field, which Icepick then keeps across recreation.
     */
    public static ChooseLocationFragment create(LocationFlow locationFlow, String dataCountryName) {
        ChooseLocationFragment chooseLocationFragment = new ChooseLocationFragment();
        chooseLocationFragment.mLocationFlow = locationFlow;
        chooseLocationFragment.mCurrentUnsupportedLocation = dataCountryName;
        Bundle args = new Bundle();
        args.putSerializable("location_flow", locationFlow);
        chooseLocationFragment.setArguments(args);

        return chooseLocationFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFragmentComponent().inject(this);
        // On first creation the field set by create is non-null and is kept.
        if (mLocationFlow == null && getArguments() != null) {
            mLocationFlow = (LocationFlow) getArguments().getSerializable("location_flow");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_location, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();
        setUpActionBar();

        String currentLocationNameToShow = null;
        // LAUNCH hides mImageSupported and shows the passed country name. CHANGE_ADDRESS shows the
        // image and the name of the presenter's current location, which must be non-null here
        // because name() is called on it.
        switch (mLocationFlow) {
            case LAUNCH:
                mImageSupported.setVisibility(View.GONE);
                currentLocationNameToShow = mCurrentUnsupportedLocation;
                break;
            case CHANGE_ADDRESS:
                mImageSupported.setVisibility(View.VISIBLE);
                currentLocationNameToShow = getPresenter().getCurrentLocation().name();
                break;
        }

        new SpanHelper(mCurrentLocationTitle.getContext(), mCurrentLocationTitle)
                .add(SpanType.TXT_BROWNISH_GRAY, getString(R.string.current_location))
                .setToTextView();

        new SpanHelper(mCurrentLocation.getContext(), mCurrentLocation)
                .add(SpanType.TXT_ORANGE_BOLD, currentLocationNameToShow)
                .setToTextView();

        new SpanHelper(mAllCountries.getContext(), mAllCountries)
                .add(SpanType.TXT_BROWNISH_GRAY, (getString(R.string.all_countries)))
                .setToTextView();

        // Locations are fetched only when none are held, so a restored or already-filled list is
        // reused without a new request.
        if(mLocationList.isEmpty()) {
            getPresenter().getLocations();
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.title_select_location);
    }

    private void initRecyclerView() {
        mAdapter = new ChooseLocationAdapter(mLocationList);
        mAdapter.setOnLocationClickListener(mListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mRecyclerView.getContext(),DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onGetLocationSuccess(List<Location> locations) {
        // Appends to the list the adapter reads, so a second success adds its items after the
        // existing ones.
        mLocationList.addAll(locations);
        mAdapter.notifyDataSetChanged();
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onGetLocationError(Throwable e) {
        // Requires the host activity to be a BaseActivity, because the error view is shown against
        // its toolbar.
        showErrorView(((BaseActivity) getActivity()).getToolbar(), getString(R.string.common_connection_error));
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onGetShippingMethodSuccess(List<ShippingMethod> shippingMethods, Integer defaultShippingMethodId) {
        // With no shipping methods only the progress bar is hidden.
        if (shippingMethods.isEmpty()) {
            mProgressBar.setVisibility(View.GONE);
            return;
        }
        // LAUNCH stores the location, the methods and the default id through the presenter, marks
        // the app opened and starts the intro activity. CHANGE_ADDRESS puts the same data in an
        // intent and finishes with RESULT_OK.
        switch (mLocationFlow) {
            case LAUNCH:
                getPresenter().setLocation(mLocation);
                getPresenter().setShippingMethods(shippingMethods, defaultShippingMethodId);
                getPresenter().setAppOpened();
                mNavigator.startIntroActivity();
                break;
            case CHANGE_ADDRESS:
                Intent intent = new Intent();
                intent.putExtra(LOCATION_KEY, mLocation);
                // The list is wrapped with Parceler to travel as one extra, so the receiver has to
                // call Parcels.unwrap on it.
                intent.putExtra(SHIPPING_METHOD_KEY, Parcels.wrap(shippingMethods));
                intent.putExtra(DEFAULT_SHIPPING_METHOD_ID_KEY, defaultShippingMethodId);
                mNavigator.finishActivityWithResult(Activity.RESULT_OK, intent);
                break;
        }
    }

    @Override
    public void onGetShippingMethodError(Throwable e) {
        // Dropping the failed choice keeps it out of saved state, and the user can tap again.
        mLocation = null;
        mProgressBar.setVisibility(View.GONE);
    }
}
