// Stand-in for the pl.syvelia Dotpay payment SDK's UkashFormView, which no Maven package serves. Only the
// members the app's code calls: labels and rules are accepted and ignored, entered values are empty,
// since none of the stand-in's channels (managers/channels.json) asks for this form.
package pl.syvelia.paymentsmobile.dotpay.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;

public class UkashFormView extends LinearLayout {

    public UkashFormView(Context context) {
        super(context);
    }

    public UkashFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPaymentModel(PaymentModel paymentModel) {
    }

    public void setUpTextListener(TextWatcher watcher) {
    }

    public void setVoucherNumbRequired(boolean value) {
    }

    public void setVoucherNumberHint(String value) {
    }

    public void setVoucherNumberMaxLen(int value) {
    }

    public void setVoucherNumberRegex(String value) {
    }

    public void setVoucherValueHint(String value) {
    }

    public void setVoucherValueMaxLen(int value) {
    }

    public void setVoucherValueRegex(String value) {
    }

    public void setVoucherValueRequired(boolean value) {
    }

    public void setvoucherValueKeyboardDone() {
    }

    public String getVoucherNumb() {
        return "";
    }

    public String getVoucherValue() {
        return "";
    }

    public boolean checkFieldsForEmptyValues() {
        return false;
    }

    public boolean isAllRequiredData() {
        return false;
    }
}
