// Stand-in for the pl.syvelia Dotpay payment SDK's CreditCardView, which no Maven package serves. Only the
// members the app's code calls: card number, expiry month and year, and security code, checked by the
// channel's rules; the stand-in keeps no cards, so the store and pay-again parts are never shown.
package pl.syvelia.paymentsmobile.dotpay.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.syvelia.paymentsmobile.dotpay.model.Json.Choice;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentMethod;

public class CreditCardView extends LinearLayout {

    private final EditText mNumber = new EditText(getContext());
    private final TextView mMonthLabel = new TextView(getContext());
    private final TextView mYearLabel = new TextView(getContext());
    private final EditText mSecurityCode = new EditText(getContext());
    /** Selected month, year and brand values. */
    private final String[] mSelected = new String[3];
    private String mNumberRegex;
    private String mSecurityCodeRegex;
    private boolean mNumberRequired;
    private boolean mMonthRequired;
    private boolean mYearRequired;
    private EmptyFieldsEvent mEmptyFieldsEvent;

    public CreditCardView(Context context) {
        this(context, null);
    }

    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(mNumber);
        LinearLayout expiry = new LinearLayout(context);
        expiry.addView(mMonthLabel);
        expiry.addView(mCredit_card_expiration_date_monthSpinner);
        expiry.addView(mYearLabel);
        expiry.addView(mCredit_card_expiration_date_yearSpinner);
        addView(expiry);
        mSecurityCode.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        addView(mSecurityCode);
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
        mNumberRequired = value;
    }

    public void setCreditCardStore(boolean value) {
    }

    public void setCredit_card_brand(String value) {
    }

    public void setCredit_card_brandTv(String value) {
    }

    public void setCredit_card_expiration_date_monthTv(String value) {
        mMonthLabel.setText(value);
    }

    public void setCredit_card_expiration_date_yearTv(String value) {
        mYearLabel.setText(value);
    }

    public void setCredit_card_month_codeRegex(String value) {
    }

    public void setCredit_card_numberRegex(String value) {
        mNumberRegex = value;
    }

    public void setCredit_card_numberTv(String value) {
        mNumber.setHint(value);
    }

    public void setCredit_card_security_code(String value) {
        mSecurityCodeRegex = value;
    }

    public void setCredit_card_security_codeMaxLen(int value) {
        mSecurityCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(value)});
    }

    public void setCredit_card_security_codeTv(String value) {
        mSecurityCode.setHint(value);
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
        mMonthRequired = value;
    }

    public void setSpinnerBrand(String defaultValue, Spinner spinner, List<Choice> choices, AdapterView.OnItemSelectedListener listener) {
        setSpinner(defaultValue, spinner, choices, listener);
    }

    public void setSpinnerExpireMonth(String defaultValue, Spinner spinner, List<Choice> choices, AdapterView.OnItemSelectedListener listener) {
        setSpinner(defaultValue, spinner, choices, listener);
    }

    public void setSpinnerExpireYear(String defaultValue, Spinner spinner, List<Choice> choices, AdapterView.OnItemSelectedListener listener) {
        setSpinner(defaultValue, spinner, choices, listener);
    }

    public void setUpEmptyFieldsEvent(EmptyFieldsEvent event) {
        mEmptyFieldsEvent = event;
    }

    public void setUpTextListener(TextWatcher watcher) {
        mNumber.addTextChangedListener(watcher);
        mSecurityCode.addTextChangedListener(watcher);
    }

    public void setYearRequired(boolean value) {
        mYearRequired = value;
    }

    public String getCredit_card_brand() {
        return mSelected[2];
    }

    public String getCredit_card_expiration_date_month() {
        return mSelected[0];
    }

    public String getCredit_card_expiration_date_year() {
        return mSelected[1];
    }

    public String getCredit_card_number() {
        return mNumber.getText().toString().trim();
    }

    public String getCredit_card_security_codeEv() {
        return mSecurityCode.getText().toString().trim();
    }

    public String isCreditCardStore() {
        return "";
    }

    public String isStoreCvv() {
        return "";
    }

    /** True when the number, and the security code where it is asked for, hold something. */
    public boolean checkFieldsForEmptyValues() {
        return !(mNumberRequired && getCredit_card_number().isEmpty()
                || securityCodeAsked() && getCredit_card_security_codeEv().isEmpty());
    }

    /** True when every field is valid; an invalid number or security code shows an error. */
    public boolean isAllRequiredData() {
        return PersonalDataFormView.valid(mNumber, mNumberRequired, mNumberRegex)
                & (!securityCodeAsked() || PersonalDataFormView.valid(mSecurityCode, true, mSecurityCodeRegex))
                & !(mMonthRequired && mSelected[0] == null || mYearRequired && mSelected[1] == null);
    }

    private boolean securityCodeAsked() {
        return mCcvRequired && mSecurityCode.getVisibility() == VISIBLE;
    }

    /** Fills a spinner with the choices' labels and selects the default value, or the first. */
    private void setSpinner(String defaultValue, Spinner spinner, List<Choice> choices, AdapterView.OnItemSelectedListener listener) {
        List<String> labels = new ArrayList<>();
        int selection = 0;
        for (Choice choice : choices) {
            if (choice.getValue().equals(defaultValue)) {
                selection = labels.size();
            }
            labels.add(choice.getLabel());
        }
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, labels));
        spinner.setSelection(selection);
        spinner.setOnItemSelectedListener(listener);
        listener.onItemSelected(spinner, null, selection, selection);
    }

    private AdapterView.OnItemSelectedListener onSelected(final List<Choice> choices, final int slot) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelected[slot] = choices.isEmpty() ? null : choices.get(position).getValue();
                if (mEmptyFieldsEvent != null) {
                    mEmptyFieldsEvent.checkForEmptyFields();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mSelected[slot] = null;
            }
        };
    }

    public View getCredit_card_brand_linear() {
        return mCredit_card_brandSpinner;
    }

    public View getCredit_card_expiration_date_month_linear() {
        return mCredit_card_expiration_date_monthSpinner;
    }

    public View getCredit_card_expiration_date_year_linear() {
        return mCredit_card_expiration_date_yearSpinner;
    }

    public View getCredit_card_number_linear() {
        return mNumber;
    }

    public View getCredit_card_security_code_linear() {
        return mSecurityCode;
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

    public View getcredit_card_security_codeEvVIEW() {
        return mSecurityCode;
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
        return onSelected(choices, 2);
    }

    public AdapterView.OnItemSelectedListener getOnMonthSelectedListener(List<Choice> choices) {
        return onSelected(choices, 0);
    }

    public AdapterView.OnItemSelectedListener getOnYearSelectedListener(List<Choice> choices) {
        return onSelected(choices, 1);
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
