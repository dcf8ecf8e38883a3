/*
 * Shows the user's orders in two tabs, mobile at position 0 and www at position 1, through one
 * ProfileOrderAdapter. Orders are requested from the presenter when none are held and kept in
 * mOrders. Each change of data or tab runs filterList, which passes only the orders whose type
 * equals mOrderFilter to the adapter. mOrders, mOrderFilter and mTabPosition are saved with the
 * instance state. Only mobile rows get the click listener that opens order details.
 */
package com.garlaro.empikfoto.ui.profile.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.profile.orders.models.OrderMultiple;
import com.garlaro.empikfoto.ui.profile.orders.models.OrderView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ProfileOrdersPresenter.class)
public class ProfileOrdersFragment extends BaseFragment<ProfileOrdersPresenter> implements OrderView {

    @Inject
    Navigator mNavigator;

    /**
     * Compared against OrderMultiple.type() to filter the list; the adapter also uses WWW to hide
     * the row arrow.
     */
    public static final String WWW = "www";
    public static final String MOBILE = "mobile";
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    FrameLayout mProgressBar;

    @State
    ArrayList<OrderMultiple> mOrders = new ArrayList<>();
    @State
    String mOrderFilter;
    /**
     * -1 means no tab has been picked yet, and setTabToItsLastPosition then leaves the default tab
     * selected.
     */
    @State
    int mTabPosition = -1;


    private ProfileOrderAdapter mAdapter;
    private ProfileOrderAdapter.OrdersList mOnClickListener = new ProfileOrderAdapter.OrdersList() {
        @Override
        public void onClickListener(OrderMultiple orderDetails) {
            // Opens order details using the order's id and realisation date.
            mNavigator.navigateToProfileOrderDetailsFragment(orderDetails.id(), orderDetails.realisationDate());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        // Each creation resets the filter to mobile; a saved tab position later switches it to www
        // when tab 1 is selected again.
        mOrderFilter = MOBILE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_orders, container, false);
        ButterKnife.bind(this, view);


        // Every load started here is paired with incrementIdling, which onOrderSuccess or
        // onOrderFailed balances with decrementIdling.
        if (mOrders.isEmpty()) {
            mProgressBar.setVisibility(View.VISIBLE);
            incrementIdling();
            getPresenter().getOrders();
        } else {
            hideProgressBar();
        }
        // The adapter first gets every order unfiltered; filterList at the end of this method
        // narrows the list to mOrderFilter.
        mAdapter = new ProfileOrderAdapter(mOrders);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(),
            LinearLayoutManager.VERTICAL, false));

        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(),
            R.drawable.item_vertical_divider_white_four));

        mRecyclerView.addItemDecoration(decoration);

        mRecyclerView.setAdapter(mAdapter);
        // This is the default for the mobile tab; selecting the www tab replaces it with null.
        mAdapter.setOnClickListener(mOnClickListener);
        setUpTabs();
        // Runs after setUpTabs so that selecting the saved tab fires onTabSelected, which updates
        // the filter and the click listener.
        setTabToItsLastPosition();
        if (!mOrders.isEmpty()) {
            hideProgressBar();
        }
        filterList();
        return view;
    }

    @Override
    public void onViewCreated(final View v, final Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        setUpActionBar();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.profile_orders);
    }

    private void setUpTabs() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // If no orders have loaded yet, a tab change asks for them again.
                if (mOrders.isEmpty()) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    getPresenter().getOrders();
                }
                int tabPosition = tab.getPosition();
                mTabPosition = tabPosition;
                // Any position other than 0 or 1 leaves the filter and the listener unchanged.
                switch (tabPosition) {
                    case 0:
                        mOrderFilter = MOBILE;
                        mAdapter.setOnClickListener(mOnClickListener);
                        break;
                    case 1:
                        mOrderFilter = WWW;
                        mAdapter.setOnClickListener(null);
                        break;
                }
                filterList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    @Override
    public void onOrderSuccess(List<OrderMultiple> orderList) {
        // The result is copied into a new ArrayList, the type that the saved-state code stores.
        mOrders = new ArrayList<>(orderList);
        filterList();
        hideProgressBar();
        decrementIdling();
    }

    private void filterList() {
        // Orders whose type equals the filter pass, in order. With filter mobile, types mobile,
        // www, mobile give two orders, which the adapter then groups under status headers. A null
        // type() throws.
        ArrayList<OrderMultiple> filteredList = new ArrayList<>();
        for (OrderMultiple orderMultiple : mOrders) {
            if (orderMultiple.type().equals(mOrderFilter)) {
                filteredList.add(orderMultiple);
            }
        }
        mAdapter.updateList(filteredList);
    }

    @Override
    public void onOrderFailed(Throwable error) {
        hideProgressBar();
        // The error message is attached to the tab bar, and the orders already shown stay in
        // place.
        showErrorView(mTabLayout, getString(R.string.common_connection_error));
        decrementIdling();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showNavigationBottomBar();
        // The analytics screen name follows the active filter; mOrderFilter is set in onCreate, so
        // it is not null here.
        if (mOrderFilter.compareTo(MOBILE) == 0) {
            setAnalyticsScreenName("UserMobileOrders");
        } else {
            setAnalyticsScreenName("UserDesktopOrders");
        }
        checkMedallia();
    }

    /**
     * getTabAt returns null for a position outside the tab count, and that case is skipped.
     */
    private void setTabToItsLastPosition() {
        if (mTabPosition != -1) {
            TabLayout.Tab tab = mTabLayout.getTabAt(mTabPosition);
            if (tab != null) {
                tab.select();
            }
        }
    }

    private void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

}
