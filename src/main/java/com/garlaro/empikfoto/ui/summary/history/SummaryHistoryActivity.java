/*
 * Hosts one of two history screens, chosen by an integer passed in the launching intent. A caller
 * builds the intent with one of the createActivity overloads, which store that selector, the user,
 * and either a collection point or an address with a copy flag. onCreate injects dependencies and
 * reads the selector and user. setProperLayout then reads the extras for that branch and asks the
 * navigator to show the matching history view. The @State fields are saved and restored by
 * SummaryHistoryActivity$$Icepick.
 */
package com.garlaro.empikfoto.ui.summary.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.domain.model.order.User;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.utils.FilterUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import icepick.State;

public class SummaryHistoryActivity extends BaseActivity {
    private static final String COLLECTION_KEY = "collectionKey";
    private static final String USER_KEY = "userKey";
    private static final String DELIVERY_KEY = "deliveryKey";
    private static final String DELIVERY_LIST_KEY = "deliveryListKey";
    private static final String COPY_KEY = "copyKey";
    private static final String FROM_ACTIVITY_KEY = "FROM";

    @Inject Navigator mNavigator;
    @Inject UserSettings mUserSettings;

    /**
     * These fields must not be private, because the state class in this package assigns them
     * directly.
     */
    @State protected Integer mFromActivity;
    @State protected EmpikCollectionPointData mCollectionPointData;
    @State protected ArrayList<Address> mHistoryList;
    @State protected User mUser;
    @State protected Address mAddress;
    @State Boolean mCopyAddressData;

    /**
     * Values of the FROM extra that setProperLayout switches on; any other value leaves the screen
     * without a history view.
     */
    public static final int HISTORY_COLLECT_POINT = 0;
    public static final int HISTORY_DELIVERY_ADDRESS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before setProperLayout, which uses both mNavigator and
        // mUserSettings.
        getActivityComponent().inject(this);

        // Bundle.getInt returns 0 when the key is missing, and 0 selects HISTORY_COLLECT_POINT.
        // These extras are reread from the intent on every onCreate, including a recreation that
        // has saved state.
        mFromActivity = getIntent().getExtras().getInt(FROM_ACTIVITY_KEY);
        mUser = getIntent().getExtras().getParcelable(USER_KEY);

        setProperLayout(mFromActivity);
    }

    private void setProperLayout(final int from) {
        switch (from) {
            case HISTORY_COLLECT_POINT:
                mCollectionPointData = getIntent().getExtras().getParcelable(COLLECTION_KEY);
                // The user's pickups are copied into a new list, or an empty list is passed when
                // pickups() returns null.
                mNavigator.navigateToHistoryPoint(mCollectionPointData, mUser.pickups() == null ? new ArrayList<>() : new ArrayList<>(mUser.pickups()));
                break;
            case HISTORY_DELIVERY_ADDRESS:
                mHistoryList = getIntent().getExtras().getParcelableArrayList(DELIVERY_LIST_KEY);
                mAddress = getIntent().getExtras().getParcelable(DELIVERY_KEY);
                // getBoolean yields false when COPY_KEY is absent.
                mCopyAddressData = getIntent().getExtras().getBoolean(COPY_KEY);

                // The list the navigator shows comes from filtering the user's addresses with the
                // current settings, not from mHistoryList.
                List<Address> list = FilterUtil.getInstance(mUserSettings).filterAdresses(mUser);
                mNavigator.navigateToHistoryAddress(mAddress, list, mCopyAddressData);
                break;
        }
    }

    /**
     * Builds the intent for the delivery address history. from should be HISTORY_DELIVERY_ADDRESS
     * so that setProperLayout reads the address and copy flag written here.
     */
    public static Intent createActivity(final Context context, final Address address, final User user, final int from, final boolean copyAddressData) {
        Intent intent = new Intent(context, SummaryHistoryActivity.class);
        intent.putExtra(DELIVERY_KEY, address);
        intent.putExtra(USER_KEY, user);
        intent.putExtra(FROM_ACTIVITY_KEY, from);
        intent.putExtra(COPY_KEY, copyAddressData);
        return intent;
    }

    /**
     * Builds the intent for the collection point history. It carries no address or copy flag, so
     * from is expected to be HISTORY_COLLECT_POINT.
     */
    public static Intent createActivity(final Context context, final EmpikCollectionPointData d, final User user, final int from) {
        Intent intent = new Intent(context, SummaryHistoryActivity.class);
        intent.putExtra(COLLECTION_KEY, d);
        intent.putExtra(USER_KEY, user);
        intent.putExtra(FROM_ACTIVITY_KEY, from);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected String getScreenTitle() {
        return "";
    }
    @Override
    public int getContentResId() { return R.id.content; }

    @Override
    public int getTextViewId() { return R.id.firebase; }
}
