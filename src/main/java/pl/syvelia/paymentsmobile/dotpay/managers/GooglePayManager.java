/*
 * Holds the fragment it was built with and exposes entry points for an activity result and for
 * wiring Google Pay, Visa Checkout and required-data callbacks to a payment model. Both methods
 * have empty bodies, so calling them has no effect.
 */
package pl.syvelia.paymentsmobile.dotpay.managers;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import pl.syvelia.paymentsmobile.dotpay.fragment.OnAllRequiredDataChecked;
import pl.syvelia.paymentsmobile.dotpay.fragment.OnGooglePayButtonClicked;
import pl.syvelia.paymentsmobile.dotpay.fragment.OnVisaCheckoutButtonHid;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;

public class GooglePayManager {
    private Fragment fragment;

    public GooglePayManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, PaymentModel model) {

    }

    public void setGooglePayChannel(OnGooglePayButtonClicked googlePayCallback,
                                    OnVisaCheckoutButtonHid visaCheckoutCallback,
                                    OnAllRequiredDataChecked allRequiredDataChecked, PaymentModel paymentModel) {

    }

}
