/*
 * Invoice form screen where the user enters private-person or company billing details. The company
 * tab exists only under the Polish language setting. The form is prefilled from InvoiceData passed
 * in the Intent and can copy a delivery Address when one was supplied. Save collects the field
 * texts and asks the presenter to validate them for the active tab; onValidationSuccess builds a
 * new InvoiceData and finishes with RESULT_OK, while onValidationError marks the failing fields.
 * mTabPosition, mIsChecked and the other plain fields survive recreation through the generated
 * Icepick saver.
 */
package com.garlaro.empikfoto.ui.summary.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.exceptions.BaseSummaryValidationException;
import com.garlaro.empikfoto.domain.exceptions.InvoiceFormValidationException;
import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.summary.BaseSummaryDataActivity;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

import java.util.ArrayList;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SummaryInvoicePresenter.class)
public class SummaryInvoiceActivity extends BaseSummaryDataActivity<SummaryInvoicePresenter> implements InvoiceView {

    public static final String INVOICE_DATA_KEY = "invoiceDataKey";
    public static final String ADDRESS_KEY = "addressKey";
    /**
     * Extra key under which the finished InvoiceData is returned to the caller in the result
     * Intent.
     */
    public static final String INVOICE_CLIENT_DATA = "invoiceClientData";

    /**
     * Tab indexes compared against Tab.getPosition() and passed to getTabAt, so they must follow
     * the tab order in the layout.
     */
    private final int PRIVATE_PERSON = 0;
    private final int COMPANY = 1;

    public static final String COPY_ADDRESS_DATA_KEY = "copyAddressDataKey";
    @Inject
    Navigator mNavigator;

    @BindView(R.id.name_surname_layout)
    LinearLayout mNameSurnameLayout;
    @BindView(R.id.invoice_company_name)
    CustomTextInputLayout mCompanyName;
    @BindView(R.id.invoice_nip)
    CustomTextInputLayout mNip;
    @BindView(R.id.invoice_name)
    CustomTextInputLayout mName;
    @BindView(R.id.invoice_surname)
    CustomTextInputLayout mSurname;
    @BindView(R.id.invoice_street)
    CustomTextInputLayout mStreet;
    @BindView(R.id.invoice_street_number)
    CustomTextInputLayout mStreetNumber;
    @BindView(R.id.invoice_flat_number)
    CustomTextInputLayout mFlatNumber;
    @BindView(R.id.invoice_postal_code)
    CustomTextInputLayout mPostalCode;
    @BindView(R.id.invoice_city_name)
    CustomTextInputLayout mCityName;
    @BindView(R.id.country)
    TextView mCountry;

    @BindView(R.id.invoice_save)
    Button mSave;

    @BindView(R.id.invoice_copy_client_data)
    CheckBox mCopyAddressData;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.paper_invoice)
    CheckBox paperInvoiceCheckBox;

    /**
     * True while the copy-address checkbox is ticked; onCreate reads it to reapply the copied
     * address after recreation.
     */
    Boolean mIsChecked = false;
    Boolean mCopyAddress = false;

    String mNipData = "";

    Address mAddress;
    // default position is PRIVATE_PERSON, but it can change because of user action
    // or when saved invoice data was for company.
    Integer mTabPosition = 0;

    InvoiceData mInvoiceData;
    Integer mFromActivity;

    /**
     * List order decides which field receives focus first in setFocusOnFirstEmptyEditText.
     */
    protected ArrayList<CustomTextInputLayout> mCompanyList = new ArrayList<>();
    protected ArrayList<CustomTextInputLayout> mPrivatePersonList = new ArrayList<>();

    /**
     * No ADDRESS_KEY extra is set, so onCreate leaves mCopyAddress false and hides the copy
     * checkbox.
     */
    public static Intent createActivity(Context context, InvoiceData invoiceData) {
        final Intent result = new Intent(context, SummaryInvoiceActivity.class);
        result.putExtra(INVOICE_DATA_KEY, invoiceData);
        return result;
    }

    /**
     * Supplying an address lets the screen offer copying it, and copyAddressData decides whether
     * the checkbox is shown.
     */
    public static Intent createActivity(Context context, Address address, boolean copyAddressData, InvoiceData invoiceData) {
        final Intent result = new Intent(context, SummaryInvoiceActivity.class);
        result.putExtra(INVOICE_DATA_KEY, invoiceData);
        result.putExtra(ADDRESS_KEY, address);
        result.putExtra(COPY_ADDRESS_DATA_KEY, copyAddressData);
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_summary_invoice;
    }

    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    public int getTextViewId() {
        return R.id.firebase;
    }

    @Override
    protected int getBottomButtonInScrollId() {
        return R.id.invoice_save_in_scroll;
    }

    @Override
    protected int getBottomButtonId() {
        return R.id.invoice_save;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.invoice_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection sets mNavigator and the settings the presenter calls below rely on, so it must
        // come before them.
        getActivityComponent().inject(this);
        mPostalCode.setInputType(InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        mPostalCode.setTextWatcher(getString(R.string.invoice_postal_code));
        mPostalCode.setOnFocusChangeListener(getZipCodeOnFocusChangeListener(mPostalCode, getPresenter().getLanguage()));

        // NIP takes free text for the Czech language shortcut and a phone keypad for every other
        // language.
        if (getPresenter().getUserSettings().getLanguage().equals(getPresenter().getUserSettings().getCsLanguageShortcut())) {
            mNip.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            mNip.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        mNip.setTextWatcher(getString(R.string.invoice_nip));
        mNip.setOnFocusChangeListener(getNipNumberOnFocusChangeListener(mNip, getPresenter().getLanguage()));

        // getExtras() is used without a null check, so the screen expects to be started through
        // one of the createActivity factories.
        mInvoiceData = getIntent().getExtras().getParcelable(INVOICE_DATA_KEY);

        // Without an address extra, mAddress stays null and mCopyAddress keeps its value, so
        // copyAddressDataFromMemory is never offered.
        if (getIntent().getExtras().getParcelable(ADDRESS_KEY) != null) {
            mAddress = getIntent().getExtras().getParcelable(ADDRESS_KEY);
            mCopyAddress = getIntent().getExtras().getBoolean(COPY_ADDRESS_DATA_KEY);
        }

        if (mCopyAddress) {
            addressDataAvailable();
            // mIsChecked starts false, so this branch runs only if it was set before this point,
            // as by state restoration, and then re-copies and locks the address fields.
            if (mIsChecked) {
                copyAddressDataFromMemory();
                disableForm();
            }
        } else {
            addressDataUnavailable();
        }

        // Tabs are set up before the company tab is selected below, so the listener is in place to
        // switch the visible fields.
        setUpTabs();

        mCountry.setText(getPresenter().getUserSettings().getCurrentCountryName());

        // set tabPosition for company as default if data was stored in company's fields
        if (wasInvoiceSavedAsCompany(savedInstanceState)) {
            TabLayout.Tab companyTab = mTabLayout.getTabAt(COMPANY);
            if (companyTab != null) {
                companyTab.select();
                mTabPosition = COMPANY;
            }
        }

        // On recreation the checkbox keeps the state the view system restored; only a fresh start
        // derives it from the invoice data.
        if (savedInstanceState == null) markInvoiceCheckBox();
        createCompanyList();
        createPrivatePersonList();
        // This runs after any address copy, so a non-null mInvoiceData overwrites the copied field
        // texts with its own values.
        fillFormWithData();
        moveCursors();
    }

    private void setUpTabs() {
        // Outside the Polish setting, the tab bar is hidden and no listener is added, so
        // mTabPosition keeps its current value, PRIVATE_PERSON by default.
        if (!isPLVersion()) {
            mTabLayout.setVisibility(View.GONE);
            return;
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                // Stored so saveClientData and onValidationSuccess can choose the form that
                // matches the visible tab.
                mTabPosition = tabPosition;
                hideKeyboard();
                switch (tabPosition) {
                    case PRIVATE_PERSON:
                        mNameSurnameLayout.setVisibility(View.VISIBLE);
                        mCompanyName.setVisibility(View.GONE);
                        mNip.setVisibility(View.GONE);
                        // Errors on the fields being hidden are cleared so they do not reappear
                        // when the user switches back.
                        clearErrorMessage(mNip);
                        clearErrorMessage(mCompanyName);
                        // Focus moves to the first empty field of the group that just became
                        // visible.
                        setFocusOnFirstEmptyEditText(mPrivatePersonList);

                        break;

                    case COMPANY:
                        mNameSurnameLayout.setVisibility(View.GONE);
                        mCompanyName.setVisibility(View.VISIBLE);
                        clearErrorMessage(mName);
                        clearErrorMessage(mSurname);
                        mNip.setVisibility(View.VISIBLE);
                        setFocusOnFirstEmptyEditText(mCompanyList);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void fillFormWithData() {
        // A null mInvoiceData leaves every field as it is.
        if (mInvoiceData != null) {
            mCompanyName.setText(mInvoiceData.companyName());
            mName.setText(mInvoiceData.name());
            mSurname.setText(mInvoiceData.surname());
            mNip.setText(mInvoiceData.nip());
            mStreet.setText(mInvoiceData.street());
            mStreetNumber.setText(mInvoiceData.streetNum());
            mFlatNumber.setText(mInvoiceData.flatNum());
            mPostalCode.setText(mInvoiceData.postalCode());
            mCityName.setText(mInvoiceData.city());
        }
    }

    /**
     * Both the fixed and the in-scroll save button land here; the outcome is handled in
     * onValidationSuccess and onValidationError.
     */
    @OnClick({R.id.invoice_save, R.id.invoice_save_in_scroll})
    public void saveClientData() {

        String name = mName.getText().toString();
        String surname = mSurname.getText().toString();
        String company = mCompanyName.getText().toString();
        String nip = mNip.getText().toString();
        String street = mStreet.getText().toString();
        String streetNum = mStreetNumber.getText().toString();
        String postalCode = mPostalCode.getText().toString();
        String city = mCityName.getText().toString();

        String language = getPresenter().getLanguage();

        // mTabPosition unboxes here; any value other than 0 or 1 starts no validation at all.
        if (mTabPosition == PRIVATE_PERSON) {
            getPresenter().validatePrivatePersonForm(name, surname, street, streetNum, city, postalCode, language);
        } else if (mTabPosition == COMPANY) {
            getPresenter().validateCompanyForm(company, street, streetNum, city, postalCode, nip, language);
        }
    }

    @OnClick(R.id.invoice_copy_client_data)
    public void copyClientData(View view) {
        // Ticking copies the address, locks the non-empty fields and puts cursors at the end of
        // the text. Unticking unlocks every field but keeps the copied text.
        if (mCopyAddressData.isChecked()) {
            mIsChecked = true;
            hideKeyboard();
            copyAddressDataFromMemory();
            disableForm();
            moveCursors();
            if (!mStreet.getText().toString().isEmpty()) {
                // The NIP key listener is added only when the copy filled a street, and it is
                // removed on untick under the same check.
                mNip.getEditText().setOnEditorActionListener(getOnEditorActionListener());
            }
        } else {
            if (!mStreet.getText().toString().isEmpty()) {
                mNip.getEditText().setOnEditorActionListener(null);
            }
            mIsChecked = false;
            enableForm();
        }
    }

    private void addressDataUnavailable() {
        mCopyAddressData.setVisibility(View.GONE);
    }

    private void addressDataAvailable() {
        mCopyAddressData.setVisibility(View.VISIBLE);
    }

    private void disableEditText(CustomTextInputLayout editTextLayout) {
        // Only filled fields are locked, so any field the address left empty stays editable for
        // the user to complete.
        if (!editTextLayout.getText().toString().isEmpty()) {
            editTextLayout.setEnabled(false);
        }
    }

    /**
     * NIP is never locked, since the address copy does not supply it.
     */
    private void disableForm() {
        disableEditText(mCompanyName);
        disableEditText(mStreet);
        disableEditText(mName);
        disableEditText(mSurname);
        disableEditText(mStreetNumber);
        disableEditText(mFlatNumber);
        disableEditText(mPostalCode);
        disableEditText(mCityName);
    }

    /**
     * All fields are unlocked whatever their content, including ones that were never locked.
     */
    private void enableForm() {
        mCompanyName.setEnabled(true);
        mStreet.setEnabled(true);
        mName.setEnabled(true);
        mSurname.setEnabled(true);
        mStreetNumber.setEnabled(true);
        mFlatNumber.setEnabled(true);
        mPostalCode.setEnabled(true);
        mCityName.setEnabled(true);
    }


    /**
     * mAddress must be non-null here; company name and NIP are not part of the copy and keep their
     * text.
     */
    private void copyAddressDataFromMemory() {
        mStreet.setText(mAddress.street());
        mName.setText(mAddress.name());
        mSurname.setText(mAddress.surname());
        mStreetNumber.setText(mAddress.streetNum());
        mFlatNumber.setText(mAddress.flatNum());
        mPostalCode.setText(mAddress.postalCode());
        mCityName.setText(mAddress.city());
    }

    private TextView.OnEditorActionListener getOnEditorActionListener() {

        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next is always consumed so focus does not advance; the keyboard is hidden only
                // while copying is ticked.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (mCopyAddressData.isChecked()) {
                        Utils.hideKeyboard(mNip);
                    }
                    return true;
                }
                return false;
            }
        };
    }


    @Override
    protected void moveCursors() {
        // Text set in code leaves the cursor at the start, so every field moves it to the last
        // character.
        mCompanyName.moveCursorToLastCharacter();
        mNip.moveCursorToLastCharacter();
        mStreet.moveCursorToLastCharacter();
        mName.moveCursorToLastCharacter();
        mSurname.moveCursorToLastCharacter();
        mStreetNumber.moveCursorToLastCharacter();
        mFlatNumber.moveCursorToLastCharacter();
        mPostalCode.moveCursorToLastCharacter();
        mCityName.moveCursorToLastCharacter();
    }

    @Override
    public void onValidationSuccess() {
        hideKeyboard();
        // The postal code is normalised for the current language and country before it goes into
        // the result.
        String postalCode = addSpaceToPostalCode(mPostalCode.getText().toString(), getPresenter().getLanguage(), getPresenter().getCountryShortcut());
        String currentCountry = getPresenter().getUserSettings().getCurrentCountryName();
        String company = null;
        String name = null;
        String surname = null;
        String nip = null;

        // Only the active tab's identity fields are kept; the other tab's stay null even if they
        // hold text, while the address fields are shared.
        if (mTabPosition == PRIVATE_PERSON) {
            name = mName.getText().toString();
            surname = mSurname.getText().toString();
        } else if (mTabPosition == COMPANY) {
            company = mCompanyName.getText().toString();
            nip = mNip.getText().toString();
        }

        // Example: PRIVATE_PERSON with the paper box unticked gives companyName and nip null and
        // electronicInvoice true.
        mInvoiceData = InvoiceData.builder()
                .companyName(company)
                .name(name)
                .surname(surname)
                .nip(nip)
                .street(mStreet.getText().toString())
                .streetNum(mStreetNumber.getText().toString())
                .flatNum(mFlatNumber.getText().toString())
                .postalCode(postalCode)
                .city(mCityName.getText().toString())
                .country(currentCountry)
                .electronicInvoice(!paperInvoiceCheckBox.isChecked())
                .build();

        Intent data = new Intent();
        data.putExtra(INVOICE_CLIENT_DATA, mInvoiceData);
        mNavigator.finishActivityWithResult(RESULT_OK, data);
    }

    @Override
    public void onValidationError(Throwable error) {
        // Errors that are not BaseSummaryValidationException are ignored. An empty NIP or postal
        // code takes precedence over its format error.
        if (error instanceof BaseSummaryValidationException) {
            BaseSummaryValidationException baseException = (BaseSummaryValidationException) error;

            if (baseException.isNipEmpty()) {
                setErrorMessage(mNip);
            } else if (baseException.isInvalidNipNumber()) {
                setErrorMessage(mNip, getString(R.string.summary_wrong_format));
            }

            if (baseException.isPostalCodeEmpty()) {
                setErrorMessage(mPostalCode);
            } else if (baseException.isPostalCodeInvalid()) {
                setErrorMessage(mPostalCode, getString(R.string.summary_wrong_format));
            }

            // The per-field empty checks run only for errors that are also
            // BaseSummaryValidationException.
            if (error instanceof InvoiceFormValidationException) {
                InvoiceFormValidationException invoiceValidationException = (InvoiceFormValidationException) error;

                if (invoiceValidationException.isNameEmpty()) setErrorMessage(mName);
                if (invoiceValidationException.isSurnameEmpty()) setErrorMessage(mSurname);
                if (invoiceValidationException.isCompanyEmpty()) setErrorMessage(mCompanyName);
                if (invoiceValidationException.isStreetEmpty()) setErrorMessage(mStreet);
                if (invoiceValidationException.isStreetNumEmpty()) setErrorMessage(mStreetNumber);
                if (invoiceValidationException.isCityEmpty()) setErrorMessage(mCityName);
            }
        }
    }

    private void createPrivatePersonList() {
        // The isEmpty guard keeps repeated calls from adding the fields twice.
        if (mPrivatePersonList.isEmpty()) {
            mPrivatePersonList.add(mName);
            mPrivatePersonList.add(mSurname);
            mPrivatePersonList.add(mStreet);
            mPrivatePersonList.add(mStreetNumber);
            mPrivatePersonList.add(mFlatNumber);
            mPrivatePersonList.add(mPostalCode);
            mPrivatePersonList.add(mCityName);
        }
    }

    private void createCompanyList() {
        // Outside the Polish setting, the company list stays empty.
        if (mCompanyList.isEmpty() && isPLVersion()) {
            mCompanyList.add(mCompanyName);
            mCompanyList.add(mNip);
            mCompanyList.add(mStreet);
            mCompanyList.add(mStreetNumber);
            mCompanyList.add(mFlatNumber);
            mCompanyList.add(mPostalCode);
            mCompanyList.add(mCityName);
        }
    }


    private void setFocusOnFirstEmptyEditText(ArrayList<CustomTextInputLayout> inputLayoutList) {
        // An empty list triggers building both lists; if the one passed is still empty afterwards,
        // the loop does nothing.
        if (inputLayoutList.isEmpty()) {
            createPrivatePersonList();
            createCompanyList();
        }

        for (CustomTextInputLayout inputLayout : inputLayoutList) {
            // The first field with no text gets focus; if every field is filled, focus stays where
            // it was.
            if (inputLayout.getText().length() == 0) {
                inputLayout.requestFocus();
                return;
            }
        }
    }

    private boolean isPLVersion() {
        return getPresenter().getUserSettings().getLanguage().equals(getPresenter().getUserSettings().getPlLanguageShortcut());
    }

    private boolean wasInvoiceSavedAsCompany(Bundle bundle) {
        // True only on a fresh start in the Polish setting with a non-empty company name or NIP.
        // For example, companyName "" and nip "123" give true.
        return bundle == null && isPLVersion() && mInvoiceData != null &&
                (((mInvoiceData.companyName() != null && !mInvoiceData.companyName().isEmpty())
                        || (mInvoiceData.nip() != null && !mInvoiceData.nip().isEmpty())));
    }

    // force default value true for electronic invoice
    private void markInvoiceCheckBox() {
        // A missing invoice or a null flag counts as electronic, leaving the paper box unticked; a
        // stored false ticks it.
        boolean electronicInvoice = mInvoiceData != null && mInvoiceData.electronicInvoice() != null
                ? mInvoiceData.electronicInvoice() : true;
        paperInvoiceCheckBox.setChecked(!electronicInvoice);
    }
}
