/*
 * Lets the user pick a previous delivery address or go on to enter a new one. create seeds the
 * address list, current address and copy flag. onViewCreated injects dependencies, binds the list
 * to an adapter with a header, and opens the address entry activity straight away when there is
 * nothing to choose on first creation. A tapped row and an OK result from that activity both end
 * the host activity with an address and two flags, under the same keys onActivityResult reads. A
 * cancel closes the host only when the list is empty, and result code 300 is forwarded to the
 * host's caller.
 */
package com.garlaro.empikfoto.ui.summary.history.history_address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.summary.BaseSummaryHistoryFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SummaryHistoryAddressPresenter.class)
public class SummaryHistoryAddressFragment extends BaseSummaryHistoryFragment<SummaryHistoryAddressPresenter> implements HistoryAddressView {

    @Inject Navigator mNavigator;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.summary_history_skip) Button mSkip;

    private SummaryHistoryAddressAdapter mAdapter;
    /**
     * Starts as an empty list so the emptiness checks work even without create; create and state
     * restore replace it.
     */
    @State ArrayList<Address> mList = new ArrayList<>();
    @State Address mAddress;
    @State Boolean mCopyAddressData;

    public static final int REQUEST_ADDRESS = 2000;
    public static final String ADDRESS_DATA = "addressData";

    /**
     * The given list is copied into a new ArrayList, which the adapter later shares.
     */
    public static SummaryHistoryAddressFragment create(final Address deliveryAddress, final List<Address> ad, boolean copyData) {
        SummaryHistoryAddressFragment summaryHistoryAddressFragment = new SummaryHistoryAddressFragment();
        summaryHistoryAddressFragment.mAddress = deliveryAddress;
        summaryHistoryAddressFragment.mList = new ArrayList<>(ad);
        summaryHistoryAddressFragment.mCopyAddressData = copyData;
        return summaryHistoryAddressFragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_address, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection has to come before any use of mNavigator below.
        getFragmentComponent().inject(this);

        initRecyclerView();

        // With no saved state and nothing to choose from, the entry activity opens at once with
        // false as its third argument, whereas the skip button passes true.
        if (savedInstanceState == null && mList.isEmpty()) {
            mNavigator.startSummaryDeliveryAddressActivity(this, REQUEST_ADDRESS, false, mAddress, mCopyAddressData);
        }
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.summary_history_delivery_address_toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        String eventName = "CartPreviousDeliveryAddresses";
        setAnalyticsScreenName(eventName);
    }

    /**
     * Because this is a field initializer, the listener already exists when initRecyclerView
     * registers it.
     */
    private SummaryHistoryAddressAdapter.OnItemClickListener mOnItemClickListener = new SummaryHistoryAddressAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            pickItem(position);
        }
    };

    private void initRecyclerView() {
        // The adapter keeps mList itself, and with the header flag set to true the addresses start
        // at adapter position 1.
        mAdapter = new SummaryHistoryAddressAdapter(mList, getContext(), true,
                R.drawable.ic_delivery_addres_header, R.string.summary_history_delivery_address_header_text);
        mAdapter.setOnItemClickListener(mOnItemClickListener);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    @OnClick(R.id.summary_history_skip)
    public void onSkipButtonClick() {
        logAnalyticsEvent("previous_address_skipped", null);
        // Uses the same request code as the automatic launch, so both results arrive in
        // onActivityResult.
        mNavigator.startSummaryDeliveryAddressActivity(this, REQUEST_ADDRESS, true, mAddress, mCopyAddressData);
    }

    @Override
    protected void pickItem(final int position) {
        logAnalyticsEvent("previous_address_chosen", null);
        finishActivityWithDeliveryAddressData(mList.get(position), false, false);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case REQUEST_ADDRESS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Address addressData = data.getParcelableExtra(ADDRESS_DATA);
                        // An OK result must carry an intent with extras; getBoolean gives false
                        // when the key is absent.
                        Boolean copyAddress = data.getExtras().getBoolean("copyAddressData");
                        boolean clearInvoiceData = data.getBooleanExtra("clearInvoiceData", false);
                        finishActivityWithDeliveryAddressData(addressData, copyAddress, clearInvoiceData);
                        return;
                    case Activity.RESULT_CANCELED:
                        // Cancelling closes the host only when there is no previous address to
                        // choose; otherwise the list stays on screen.
                        if (mList.isEmpty()) {
                            mNavigator.finishActivity();
                        }
                        return;
                    // The navigator finishes the host with the same code 300.
                    case 300:
                        mNavigator.finishActivityWithResult(300);
                        break;
                }
                break;
        }
    }

    /**
     * Packs the address and both flags under the keys that onActivityResult also reads, then has
     * the navigator finish the host with RESULT_OK.
     */
    private void finishActivityWithDeliveryAddressData(final Address addressData, final boolean copyAddressData, final boolean clearInvoiceData) {
        final Intent intent = new Intent();
        intent.putExtra(ADDRESS_DATA, addressData);
        intent.putExtra("copyAddressData", copyAddressData);
        intent.putExtra("clearInvoiceData", clearInvoiceData);
        mNavigator.finishActivityWithResult(Activity.RESULT_OK, intent);
    }
}
