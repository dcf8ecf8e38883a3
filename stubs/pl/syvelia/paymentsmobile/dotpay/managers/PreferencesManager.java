// Stand-in for the pl.syvelia Dotpay payment SDK's PreferencesManager, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.managers;

import android.content.Context;
import android.content.SharedPreferences;

import pl.syvelia.paymentsmobile.dotpay.model.PaymentMethod;

/** SDK settings kept in the app's shared preferences. */
public class PreferencesManager {
    private static final String PREFERENCES = "dotpay_sdk_standin";

    private final SharedPreferences mPreferences;

    public PreferencesManager(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getPreferencesMasterpassActionType() {
        return mPreferences.getString("masterpass_action_type", null);
    }

    public String getApplicationVersion() {
        return mPreferences.getString("application_version", "");
    }

    public String getCreditStoreSecurityCode() {
        return null;
    }

    public PaymentMethod.PaymentMethodType getLastSelectedMethodType() {
        return PaymentMethod.PaymentMethodType.CHANNEL;
    }

    public String getLastSelectedPaymentMethodId() {
        return mPreferences.getString("last_selected_payment_method_id", null);
    }

    public void setLastSelectedPaymentMethodId(String id) {
        mPreferences.edit().putString("last_selected_payment_method_id", id).apply();
    }

    public boolean isOneClickCVVDataAvailable() {
        return false;
    }

    public boolean isOneClickCVVStoreEnabled() {
        return mPreferences.getBoolean("one_click_cvv_store_enabled", false);
    }

    public void setOneClickCVVStoreEnabled(boolean enabled) {
        mPreferences.edit().putBoolean("one_click_cvv_store_enabled", enabled).apply();
    }
}
