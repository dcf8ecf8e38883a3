// Stand-in for the pl.syvelia Dotpay payment SDK's PersonalDataFormView, which no Maven package serves. Only the
// members the app's code calls: the payer's first name, last name and e-mail, checked by the channel's rules.
package pl.syvelia.paymentsmobile.dotpay.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;

public class PersonalDataFormView extends LinearLayout {
    private final EditText mName = new EditText(getContext());
    private final EditText mSurname = new EditText(getContext());
    private final EditText mEmail = new EditText(getContext());
    private String mFirstNameRegex;
    private String mLastNameRegex;
    private boolean mNameRequired;
    private boolean mSurnameRequired;
    private boolean mEmailRequired;

    public PersonalDataFormView(Context context) {
        this(context, null);
    }

    public PersonalDataFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(mName);
        addView(mSurname);
        mEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        addView(mEmail);
    }

    public void onScrollEvent() {
    }

    public void setEmailKeyboardDone(boolean value) {
        mEmail.setImeOptions(value ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
    }

    public void setEmailMaxLength(int value) {
        mEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(value)});
    }

    public void setEmailRequired(boolean value) {
        mEmailRequired = value;
    }

    public void setEmailTv(String value) {
        mEmail.setHint(value);
    }

    public void setFirstNameRegex(String value) {
        mFirstNameRegex = value;
    }

    public void setLastNameMaxLength(int value) {
        mSurname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(value)});
    }

    public void setLastNameRegex(String value) {
        mLastNameRegex = value;
    }

    public void setNameMaxLength(int value) {
        mName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(value)});
    }

    public void setNameRequired(boolean value) {
        mNameRequired = value;
    }

    public void setNameTv(String value) {
        mName.setHint(value);
    }

    public void setSurnameRequired(boolean value) {
        mSurnameRequired = value;
    }

    public void setSurnameTv(String value) {
        mSurname.setHint(value);
    }

    public void setUpTextListener(TextWatcher watcher) {
        mName.addTextChangedListener(watcher);
        mSurname.addTextChangedListener(watcher);
        mEmail.addTextChangedListener(watcher);
    }

    public void setViewData(PaymentModel paymentModel) {
        mName.setText(paymentModel.getRecipientName());
        mSurname.setText(paymentModel.getRecipientLatName());
        mEmail.setText(paymentModel.getRecipientEmail());
    }

    public String getEmail() {
        return mEmail.getText().toString().trim();
    }

    public String getName() {
        return mName.getText().toString().trim();
    }

    public String getSurname() {
        return mSurname.getText().toString().trim();
    }

    /** True when every required field holds something. */
    public boolean checkFieldsForEmptyValues() {
        return !(mNameRequired && getName().isEmpty() || mSurnameRequired && getSurname().isEmpty()
                || mEmailRequired && getEmail().isEmpty());
    }

    /** True when every field is valid; each invalid one shows an error. */
    public boolean isAllRequiredData() {
        return valid(mName, mNameRequired, mFirstNameRegex) & valid(mSurname, mSurnameRequired, mLastNameRegex)
                & valid(mEmail, mEmailRequired, Patterns.EMAIL_ADDRESS.pattern());
    }

    /** A field is valid when it is filled, or empty and not required, and matches its rule if it has one. */
    static boolean valid(EditText field, boolean required, String regex) {
        String value = field.getText().toString().trim();
        boolean valid = value.isEmpty() ? !required : regex == null || value.matches(regex);
        field.setError(valid ? null : field.getContext().getString(R.string.dpsdk_invalid_field));
        return valid;
    }
}
