// Stand-in for the pl.syvelia Dotpay payment SDK's PaymentManager, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import pl.syvelia.paymentsmobile.dotpay.events.PaymentEndedEventArgs;
import pl.syvelia.paymentsmobile.dotpay.events.PaymentManagerCallback;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentResult;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentInformation;
import pl.syvelia.paymentsmobile.dotpay.model.ProcessResult;

/**
 * Entry point of a Dotpay payment. The stand-in has no payment service: initialize reports, on
 * the main thread, that the payment was not made. Only a test may make one succeed, through
 * setPaymentMadeForTest.
 */
public class PaymentManager {

    public static final String STATUS_NOT_PAID = "rejected";
    public static final String STATUS_PAID = "completed";

    private static final PaymentManager INSTANCE = new PaymentManager();
    private static boolean sPaymentMadeForTest;

    private PaymentManagerCallback mPaymentManagerCallback;
    private String mApplicationVersion;
    private String mApplicationLanguage;
    private PaymentInformation mLastPaymentInformation;

    public static PaymentManager getInstance() {
        return INSTANCE;
    }

    /** Test hook: true makes the next payments report success. */
    public static void setPaymentMadeForTest(boolean paymentMade) {
        sPaymentMadeForTest = paymentMade;
    }

    public void setApplicationVersion(String applicationVersion) {
        mApplicationVersion = applicationVersion;
    }

    public String getApplicationVersion() {
        return mApplicationVersion;
    }

    public void setApplicationLanguage(String applicationLanguage) {
        mApplicationLanguage = applicationLanguage;
    }

    public String getApplicationLanguage() {
        return mApplicationLanguage;
    }

    public void setPaymentManagerCallback(PaymentManagerCallback paymentManagerCallback) {
        mPaymentManagerCallback = paymentManagerCallback;
    }

    public PaymentInformation getLastPaymentInformation() {
        return mLastPaymentInformation;
    }

    public void initialize(Context context, PaymentInformation paymentInformation) {
        mLastPaymentInformation = paymentInformation;
        final PaymentManagerCallback callback = mPaymentManagerCallback;
        if (callback == null) {
            return;
        }
        final boolean paid = sPaymentMadeForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            PaymentResult result = new PaymentResult(paid ? STATUS_PAID : STATUS_NOT_PAID);
            if (paid) {
                callback.onPaymentSuccess(new PaymentEndedEventArgs(result, new ProcessResult("OK", null)));
            } else {
                callback.onPaymentFailure(new PaymentEndedEventArgs(result,
                        new ProcessResult("NOT_PAID", "No payment service")));
            }
        });
    }

    public List<Channel> getChannels() {
        return new ArrayList<>();
    }

    public List<Channel> getChannels(int[] channelIds) {
        return new ArrayList<>();
    }

    public List<Channel> getListOfFavoriteChannels() {
        return new ArrayList<>();
    }

    public MasterpassPaymentCallback getMasterpassPaymentCallback() {
        return null;
    }

    public boolean isOneClickEnabled() {
        return false;
    }

    public boolean isOneClickDataAvailable() {
        return false;
    }

    public void setupPaymentModelWithProperCreditCardCustomerId() {
    }

    public void setupPaymentModelWithProperCreditCardCustomerId(String methodId) {
    }

    public interface MasterpassPaymentCallback {
        void onPaymentShouldAuthorizeUser();
    }
}
