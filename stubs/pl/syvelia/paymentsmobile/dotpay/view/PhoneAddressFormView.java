// Stand-in for the pl.syvelia Dotpay payment SDK's PhoneAddressFormView, which no Maven package serves. Only the
// members the app's code calls: labels and rules are accepted and ignored, entered values are empty,
// since none of the stand-in's channels (managers/channels.json) asks for this form.
package pl.syvelia.paymentsmobile.dotpay.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import pl.syvelia.paymentsmobile.dotpay.model.Json.Choice;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;

public class PhoneAddressFormView extends LinearLayout {

    public PhoneAddressFormView(Context context) {
        super(context);
    }

    public PhoneAddressFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBuildingMaxLen(int value) {
    }

    public void setBuildingNoTv(String value) {
    }

    public void setBuildingNumRegex(String value) {
    }

    public void setBuildingNumRequired(boolean value) {
    }

    public void setCityMaxLen(int value) {
    }

    public void setCityRegex(String value) {
    }

    public void setCityRequired(boolean value) {
    }

    public void setCityTv(String value) {
    }

    public void setCountryDefault(String value) {
    }

    public void setCountryRequired(boolean value) {
    }

    public void setCountrySelected(String value) {
    }

    public void setCountryTv(String value) {
    }

    public void setFlatMaxLen(int value) {
    }

    public void setFlatNumRegex(String value) {
    }

    public void setFlatRequired(boolean value) {
    }

    public void setFlatTv(String value) {
    }

    public void setPhoneMaxLen(int value) {
    }

    public void setPhoneRegex(String value) {
    }

    public void setPhoneRequired(boolean value) {
    }

    public void setPhoneTv(String value) {
    }

    public void setPostCodeMaxLen(int value) {
    }

    public void setPostCodeTv(String value) {
    }

    public void setPostalCodeKeyboardDone() {
    }

    public void setPostalCodeRegex(String value) {
    }

    public void setPostalCodeRequired(boolean value) {
    }

    public void setSpinner(List<Choice> choices) {
    }

    public void setStreetMaxLen(int value) {
    }

    public void setStreetRegex(String value) {
    }

    public void setStreetRequired(boolean value) {
    }

    public void setStreetTv(String value) {
    }

    public void setUpTextListener(TextWatcher watcher) {
    }

    public void setViewData(PaymentModel paymentModel) {
    }

    public String getBuildingNum() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getFlatNum() {
        return "";
    }

    public String getPhone() {
        return "";
    }

    public String getPostalCode() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public boolean checkFieldsForEmptyValues() {
        return false;
    }

    public boolean isAllRequiredData() {
        return false;
    }
}
