// Stand-in for the pl.syvelia Dotpay payment SDK's CreditCardView, which no Maven package serves. Only the
// members the app's code calls: labels and rules are accepted and ignored, entered values are empty,
// since the stand-in never shows a payment form.
package pl.syvelia.paymentsmobile.dotpay.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Spinner;

import java.util.List;

import pl.syvelia.paymentsmobile.dotpay.model.Json.Choice;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentMethod;

public class CreditCardView extends LinearLayout {

    public CreditCardView(Context context) {
        super(context);
    }

    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hidePayAgainLayout() {
    }

    public void showMaskNumber() {
    }

    public void setBrandRequired(boolean value) {
    }

    public void setCardStoredData(String securityCode, PaymentMethod paymentMethod) {
    }

    public void setCreditCardNumRequired(boolean value) {
    }

    public void setCreditCardStore(boolean value) {
    }

    public void setCredit_card_brand(String value) {
    }

    public void setCredit_card_brandTv(String value) {
    }

    public void setCredit_card_expiration_date_monthTv(String value) {
    }

    public void setCredit_card_expiration_date_yearTv(String value) {
    }

    public void setCredit_card_month_codeRegex(String value) {
    }

    public void setCredit_card_numberRegex(String value) {
    }

    public void setCredit_card_numberTv(String value) {
    }

    public void setCredit_card_security_code(String value) {
    }

    public void setCredit_card_security_codeMaxLen(int value) {
    }

    public void setCredit_card_security_codeTv(String value) {
    }

    public void setCredit_card_view_card_store_cvv_info_tv(String value) {
    }

    public void setCredit_card_view_card_store_info_tv(String value) {
    }

    public void setCredit_card_view_store_card_data_header(String value) {
    }

    public void setCredit_card_view_store_cvv_header(String value) {
    }

    public void setCredit_card_year_codeRegex(String value) {
    }

    public void setHideCvvNnChackboxChange(boolean value) {
    }

    public void setMonthRequired(boolean value) {
    }

    public void setSpinnerBrand(String defaultValue, Spinner spinner, List<Choice> choices, AdapterView.OnItemSelectedListener listener) {
    }

    public void setSpinnerExpireMonth(String defaultValue, Spinner spinner, List<Choice> choices, AdapterView.OnItemSelectedListener listener) {
    }

    public void setSpinnerExpireYear(String defaultValue, Spinner spinner, List<Choice> choices, AdapterView.OnItemSelectedListener listener) {
    }

    public void setUpEmptyFieldsEvent(EmptyFieldsEvent event) {
    }

    public void setUpTextListener(TextWatcher watcher) {
    }

    public void setYearRequired(boolean value) {
    }

    public String getCredit_card_brand() {
        return "";
    }

    public String getCredit_card_expiration_date_month() {
        return "";
    }

    public String getCredit_card_expiration_date_year() {
        return "";
    }

    public String getCredit_card_number() {
        return "";
    }

    public String getCredit_card_security_codeEv() {
        return "";
    }

    public String isCreditCardStore() {
        return "";
    }

    public String isStoreCvv() {
        return "";
    }

    public boolean checkFieldsForEmptyValues() {
        return false;
    }

    public boolean isAllRequiredData() {
        return false;
    }

    private final View mCredit_card_brand_linear = new View(getContext());

    public View getCredit_card_brand_linear() {
        return mCredit_card_brand_linear;
    }

    private final View mCredit_card_expiration_date_month_linear = new View(getContext());

    public View getCredit_card_expiration_date_month_linear() {
        return mCredit_card_expiration_date_month_linear;
    }

    private final View mCredit_card_expiration_date_year_linear = new View(getContext());

    public View getCredit_card_expiration_date_year_linear() {
        return mCredit_card_expiration_date_year_linear;
    }

    private final View mCredit_card_number_linear = new View(getContext());

    public View getCredit_card_number_linear() {
        return mCredit_card_number_linear;
    }

    private final View mCredit_card_security_code_linear = new View(getContext());

    public View getCredit_card_security_code_linear() {
        return mCredit_card_security_code_linear;
    }

    private final View mCredit_card_store_check_box_linear = new View(getContext());

    public View getCredit_card_store_check_box_linear() {
        return mCredit_card_store_check_box_linear;
    }

    private final View mCredit_card_store_check_box_relative = new View(getContext());

    public View getCredit_card_store_check_box_relative() {
        return mCredit_card_store_check_box_relative;
    }

    private final View mCredit_card_store_security_code_linear = new View(getContext());

    public View getCredit_card_store_security_code_linear() {
        return mCredit_card_store_security_code_linear;
    }

    private final View mCredit_card_store_security_code_relative = new View(getContext());

    public View getCredit_card_store_security_code_relative() {
        return mCredit_card_store_security_code_relative;
    }

    private final View mCredit_card_view_store_card_data_header = new View(getContext());

    public View getCredit_card_view_store_card_data_header() {
        return mCredit_card_view_store_card_data_header;
    }

    private final View mCredit_card_view_store_cvv_header = new View(getContext());

    public View getCredit_card_view_store_cvv_header() {
        return mCredit_card_view_store_cvv_header;
    }

    private final View mcredit_card_security_codeEvVIEW = new View(getContext());

    public View getcredit_card_security_codeEvVIEW() {
        return mcredit_card_security_codeEvVIEW;
    }

    private final CheckBox mCredit_card_store_check_box = new CheckBox(getContext());

    public CheckBox getCredit_card_store_check_box() {
        return mCredit_card_store_check_box;
    }

    private final CheckBox mCredit_card_store_cvv_code_check_box = new CheckBox(getContext());

    public CheckBox getCredit_card_store_cvv_code_check_box() {
        return mCredit_card_store_cvv_code_check_box;
    }

    private final CheckBox mCredit_card_view_check_box_pay_again = new CheckBox(getContext());

    public CheckBox getCredit_card_view_check_box_pay_again() {
        return mCredit_card_view_check_box_pay_again;
    }

    private final Spinner mCredit_card_brandSpinner = new Spinner(getContext());

    public Spinner getCredit_card_brandSpinner() {
        return mCredit_card_brandSpinner;
    }

    private final Spinner mCredit_card_expiration_date_monthSpinner = new Spinner(getContext());

    public Spinner getCredit_card_expiration_date_monthSpinner() {
        return mCredit_card_expiration_date_monthSpinner;
    }

    private final Spinner mCredit_card_expiration_date_yearSpinner = new Spinner(getContext());

    public Spinner getCredit_card_expiration_date_yearSpinner() {
        return mCredit_card_expiration_date_yearSpinner;
    }

    public AdapterView.OnItemSelectedListener getOnBrandSelectedListener(List<Choice> choices) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    public AdapterView.OnItemSelectedListener getOnMonthSelectedListener(List<Choice> choices) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    public AdapterView.OnItemSelectedListener getOnYearSelectedListener(List<Choice> choices) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    private boolean mCcvRequired;

    public void setCCVRequired(boolean required) {
        mCcvRequired = required;
    }

    public boolean isCCVRequired() {
        return mCcvRequired;
    }

    public interface EmptyFieldsEvent {
        void checkForEmptyFields();
    }
}
