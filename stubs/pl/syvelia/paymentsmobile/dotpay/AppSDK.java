// Stand-in for the pl.syvelia Dotpay payment SDK's AppSDK, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay;

import android.content.Context;

import pl.syvelia.paymentsmobile.dotpay.managers.DBHelper;
import pl.syvelia.paymentsmobile.dotpay.managers.DataManager;
import pl.syvelia.paymentsmobile.dotpay.managers.PreferencesManager;

public class AppSDK {
    private static AppSDK sInstance;

    private final DataManager mDataManager = new DataManager();
    private final PreferencesManager mPreferencesManager;
    private final DBHelper mDBHelper = new DBHelper();

    private AppSDK(Context context) {
        mPreferencesManager = new PreferencesManager(context);
    }

    public static void initialize(Context context) {
        sInstance = new AppSDK(context.getApplicationContext());
    }

    public static AppSDK getInstance() {
        return sInstance;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public PreferencesManager getPreferencesManager() {
        return mPreferencesManager;
    }

    public DBHelper getDBHelper() {
        return mDBHelper;
    }
}
