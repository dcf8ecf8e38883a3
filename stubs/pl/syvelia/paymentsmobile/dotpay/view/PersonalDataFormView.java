// Stand-in for the pl.syvelia Dotpay payment SDK's PersonalDataFormView, which no Maven package serves. Only the
// members the app's code calls: labels and rules are accepted and ignored, entered values are empty,
// since the stand-in never shows a payment form.
package pl.syvelia.paymentsmobile.dotpay.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;

public class PersonalDataFormView extends LinearLayout {

    public PersonalDataFormView(Context context) {
        super(context);
    }

    public PersonalDataFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onScrollEvent() {
    }

    public void setEmailKeyboardDone(boolean value) {
    }

    public void setEmailMaxLength(int value) {
    }

    public void setEmailRequired(boolean value) {
    }

    public void setEmailTv(String value) {
    }

    public void setFirstNameRegex(String value) {
    }

    public void setLastNameMaxLength(int value) {
    }

    public void setLastNameRegex(String value) {
    }

    public void setNameMaxLength(int value) {
    }

    public void setNameRequired(boolean value) {
    }

    public void setNameTv(String value) {
    }

    public void setSurnameRequired(boolean value) {
    }

    public void setSurnameTv(String value) {
    }

    public void setUpTextListener(TextWatcher watcher) {
    }

    public void setViewData(PaymentModel paymentModel) {
    }

    public String getEmail() {
        return "";
    }

    public String getName() {
        return "";
    }

    public String getSurname() {
        return "";
    }

    public boolean checkFieldsForEmptyValues() {
        return false;
    }

    public boolean isAllRequiredData() {
        return false;
    }
}
