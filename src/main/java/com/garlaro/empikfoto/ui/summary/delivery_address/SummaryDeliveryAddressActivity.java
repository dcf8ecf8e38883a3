/*
 * Runs the checkout screen where the user enters or edits a delivery address. The form is
 * pre-filled from the launch intent. The save buttons send the fields to the presenter for
 * validation, and the outcome comes back through onValidationSuccess or onValidationError. On
 * success it returns an Address and the checkbox state to the caller as RESULT_OK. In the English
 * version the country row opens a location picker. A picked location is kept in state fields and
 * is applied when the user saves, or straight away if the user accepts the Poland prompt.
 */
package com.garlaro.empikfoto.ui.summary.delivery_address;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.exceptions.BaseSummaryValidationException;
import com.garlaro.empikfoto.domain.exceptions.DeliveryAddressValidationException;
import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.domain.model.location.Location;
import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.location.LocationFlow;
import com.garlaro.empikfoto.ui.summary.BaseSummaryDataActivity;
import com.garlaro.empikfoto.ui.summary.BaseValidationInterface;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

import icepick.State;

import java.util.ArrayList;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

import org.parceler.Parcels;

@RequiresPresenter(SummaryDeliveryAddressPresenter.class)
public class SummaryDeliveryAddressActivity extends BaseSummaryDataActivity<SummaryDeliveryAddressPresenter> implements
        BaseValidationInterface {

    /**
     * Result extra key under which the saved Address is returned.
     */
    public static final String ADDRESS_DATA = "addressData";
    /**
     * Input extra key, private so callers build the intent through createActivity.
     */
    private static final String DELIVERY_KEY = "deliveryKey";
    /**
     * Used both as an input extra (initial checkbox state) and as a result extra (final checkbox
     * state).
     */
    public static final String COPY_ADDRESS_DATA = "copyAddressData";
    /**
     * Result extra, set to true only when a changed location and its shipping methods were applied
     * on save.
     */
    public static final String CLEAR_INVOICE_DATA = "clearInvoiceData";
    private static final String POLAND_SHORTCUT = "PL";
    /**
     * Result code sent when the user accepts the Poland prompt instead of saving an address.
     */
    public static final int SWITCH_TO_COLLECT_POINT_ACTIVITY = 300;
    /**
     * Request code for the location picker, matched in onActivityResult.
     */
    private static final Integer SET_UP_LOCATION_REQUEST_CODE = 234;

    /**
     * The address may be null. In that case fillFormWithData leaves the fields empty.
     */
    public static Intent createActivity(Context context, Address deliveryAddress, boolean copyAddressData) {
        Intent intent = new Intent(context, SummaryDeliveryAddressActivity.class);
        intent.putExtra(DELIVERY_KEY, deliveryAddress);
        intent.putExtra(COPY_ADDRESS_DATA, copyAddressData);
        return intent;
    }

    @Inject Navigator mNavigator;

    @BindView(R.id.summary_address_delivery_street) CustomTextInputLayout mStreet;
    @BindView(R.id.summary_address_delivery_street_number) CustomTextInputLayout mStreetNumber;
    @BindView(R.id.summary_address_delivery_flat_number) CustomTextInputLayout mFlatNumber;
    @BindView(R.id.summary_address_data_save) CheckBox mCheckBox;
    @BindView(R.id.summary_address_delivery_name) CustomTextInputLayout mName;
    @BindView(R.id.summary_address_delivery_surname) CustomTextInputLayout mSurname;
    @BindView(R.id.summary_address_delivery_phone_number) CustomTextInputLayout mPhoneNumber;
    @BindView(R.id.summary_address_delivery_postal_code) CustomTextInputLayout mPostalCode;
    @BindView(R.id.summary_address_delivery_city_name) CustomTextInputLayout mCity;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.country) TextView mCountry;

    @State Address mAddress;
    /**
     * Copied from the loaded address so the change check in areObjectsEquals compares ids as well.
     */
    @State Integer mId;
    @State Boolean mCopyAddressData;

    /**
     * Filled only from a successful location-picker result. Stays null until then.
     */
    @State Location mChangedLocation;
    @State Integer mDefaultShippingMethodId;
    @State ArrayList<ShippingMethod> mChangedShippingMethods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before mNavigator is used by the click and result handlers.
        getActivityComponent().inject(this);
        // The intent address is read on every creation.
        mAddress = getIntent().getExtras().getParcelable(DELIVERY_KEY);
        mCountry.setText(getPresenter().getUserSettings().getCurrentCountryName());
        mCopyAddressData = getIntent().getExtras().getBoolean(COPY_ADDRESS_DATA);
        mPostalCode.setInputType(InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        mPostalCode.setTextWatcher(getString(R.string.invoice_postal_code));
        mPostalCode.setOnFocusChangeListener(
                getZipCodeOnFocusChangeListener(mPostalCode, getPresenter().getLanguage()));
        mPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        mPhoneNumber.setTextWatcher(getString(R.string.summary_phone_number));
        mPhoneNumber.setOnFocusChangeListener(
                getPhoneNumberOnFocusChangeListener(mPhoneNumber, getPresenter().getLanguage()));
        // Fields are filled before moveCursors, so each cursor lands after the filled-in text.
        fillFormWithData();
        moveCursors();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.summary_delivery_address_toolbar_text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_address;
    }

    @Override
    public int getTextViewId() {
        return R.id.firebase;
    }

    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    protected int getBottomButtonId() {
        return R.id.summary_address_delivery_save;
    }

    @Override
    protected int getBottomButtonInScrollId() {
        return R.id.summary_address_delivery_save_in_scroll;
    }

    @OnClick(R.id.country_container) public void onAddressClick() {
        // Outside the English version the click does nothing.
        if (getPresenter().isAppEnglishVersion()) {
            mNavigator.startLocationActivity(LocationFlow.CHANGE_ADDRESS, null, SET_UP_LOCATION_REQUEST_CODE);
        }
    }

    /**
     * Both save buttons come here. Flat number is not passed to validation because it is optional,
     * and the country sent is the presenter's shortcut, not any changed location.
     */
    @OnClick({R.id.summary_address_delivery_save, R.id.summary_address_delivery_save_in_scroll})
    public void onSaveButtonClick() {
        final String name = mName.getText().toString();
        final String lastname = mSurname.getText().toString();
        final String street = mStreet.getText().toString();
        final String streetNumber = mStreetNumber.getText().toString();
        final String phone = mPhoneNumber.getText().toString();
        final String postalCode = mPostalCode.getText().toString();
        final String city = mCity.getText().toString();
        final String country = getPresenter().getCountryShortcut();
        getPresenter().validateFullForm(name, lastname, phone, street, streetNumber, postalCode, city, country);
    }

    @Override
    public void onValidationSuccess() {
        hideKeyboard();
        final String language = getPresenter().getLanguage();
        final String countryShortcut = getPresenter().getCountryShortcut();
        // Postal code is reformatted for the current language and country before being stored.
        final String postalCode =
                addSpaceToPostalCode(mPostalCode.getText().toString(), language, countryShortcut);
        String countryName;
        String countryCode;
        // Country name and code come from the first available source: a picked location, then the
        // user's current location settings in the English version, then the language settings.
        if(mChangedLocation!= null) {
            countryName = mChangedLocation.name();
            countryCode = mChangedLocation.countryCode();
        } else if (getPresenter().isAppEnglishVersion()) {
            countryName = getPresenter().getUserSettings().getCurrentCountryName();
            countryCode = getPresenter().getUserSettings().getLocation().countryCode();
        } else {
            countryName = getPresenter().getUserSettings().getLanguage();
            countryCode = getPresenter().getUserSettings().getApiLanguage();
        }
        final String phoneWithPrefix = mPhoneNumber.getText().toString();
        // The typed phone text is split into a zone prefix and the bare number, which the Address
        // keeps separately.
        final String prefix = getPrefix(phoneWithPrefix, language, countryShortcut);
        final String phoneNumber = getPhoneNumber(phoneWithPrefix);
        // A new Address is built only when the form differs from mAddress, or when mAddress is
        // null. It gets a null id. If nothing changed, the original object, including its id, is
        // returned as is.
        if (!areObjectsEquals(countryName)) {
            mAddress = Address.builder()
                    .id(null)
                    .name(mName.getText().toString())
                    .surname(mSurname.getText().toString())
                    .streetNum(mStreetNumber.getText().toString())
                    .flatNum(mFlatNumber.getText().toString())
                    .phoneZoneNumber(prefix)
                    .phoneNumber(phoneNumber)
                    .street(mStreet.getText().toString())
                    .postalCode(postalCode)
                    .city(mCity.getText().toString())
                    .country(countryName)
                    .countryCode(countryCode)
                    .build();
        }
        logAnalyticsEvent("saved_info", null);
        final Intent intent = new Intent();
        intent.putExtra(ADDRESS_DATA, mAddress);
        intent.putExtra(COPY_ADDRESS_DATA, mCheckBox.isChecked());
        // Location and shipping methods are applied only when both came back from the picker. The
        // caller is also told to clear invoice data.
        if(mChangedLocation!= null && mChangedShippingMethods !=null) {
            getPresenter().setLocation(mChangedLocation);
            getPresenter().setShippingMethods(mChangedShippingMethods, mDefaultShippingMethodId);
            intent.putExtra(CLEAR_INVOICE_DATA, true);
        }
        mNavigator.finishActivityWithResult(Activity.RESULT_OK, intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        setAnalyticsScreenName("CartDeliveryInfo");
    }

    @Override
    public void onValidationError(Throwable e) {
        // Each field is checked on its own, so several fields can show errors at once. For phone
        // and postal code, the empty-field error takes precedence over the wrong-format message.
        if (e instanceof BaseSummaryValidationException) {
            final BaseSummaryValidationException baseException = (BaseSummaryValidationException) e;
            if (baseException.isPhoneNumberEmpty()) {
                setErrorMessage(mPhoneNumber);
            } else if (baseException.isPhoneNumberInvalid()) {
                setErrorMessage(mPhoneNumber, getString(R.string.summary_wrong_format));
            }
            if (baseException.isPostalCodeEmpty()) {
                setErrorMessage(mPostalCode);
            } else if (baseException.isPostalCodeInvalid()) {
                setErrorMessage(mPostalCode, getString(R.string.summary_wrong_format));
            }
            // Name, surname, street, street number and city errors exist only on the
            // delivery-specific exception.
            if (e instanceof DeliveryAddressValidationException) {
                final DeliveryAddressValidationException addressException =
                        (DeliveryAddressValidationException) e;
                if (addressException.isNameEmpty()) {
                    setErrorMessage(mName);
                }
                if (addressException.isSurnameEmpty()) {
                    setErrorMessage(mSurname);
                }
                if (addressException.isStreetEmpty()) {
                    setErrorMessage(mStreet);
                }
                if (addressException.isStreetNumEmpty()) {
                    setErrorMessage(mStreetNumber);
                }
                if (addressException.isCityEmpty()) {
                    setErrorMessage(mCity);
                }
            }
        }
    }

    @Override
    protected void fillFormWithData() {
        // The checkbox is only ever ticked here, never cleared.
        if (mCopyAddressData) {
            mCheckBox.setChecked(true);
        }
        if (mAddress != null) {
            mName.setText(mAddress.name());
            mSurname.setText(mAddress.surname());
            mStreet.setText(mAddress.street());
            mStreetNumber.setText(mAddress.streetNum());
            mFlatNumber.setText(mAddress.flatNum());
            mPhoneNumber.setText(mAddress.phoneNumber());
            mPostalCode.setText(mAddress.postalCode());
            mCity.setText(mAddress.city());
            // The id is kept so a later equality check can match the original address.
            mId = mAddress.id();
        }
    }

    @Override
    protected void moveCursors() {
        mName.moveCursorToLastCharacter();
        mSurname.moveCursorToLastCharacter();
        mPhoneNumber.moveCursorToLastCharacter();
        mStreet.moveCursorToLastCharacter();
        mStreetNumber.moveCursorToLastCharacter();
        mFlatNumber.moveCursorToLastCharacter();
        mCity.moveCursorToLastCharacter();
        mPostalCode.moveCursorToLastCharacter();
    }

    /**
     * Rebuilds an Address from the current form and compares it with mAddress using
     * Address.equals. The country code is taken from mAddress itself, so only the country name can
     * differ on the country side. For example, editing only the flat number makes the result
     * false.
     */
    private boolean areObjectsEquals(String countryName) {
        final String name = mName.getText().toString();
        final String surname = mSurname.getText().toString();
        final String street = mStreet.getText().toString();
        final String streetNum = mStreetNumber.getText().toString();
        final String flatNum = mFlatNumber.getText().toString();
        final String postalCode = mPostalCode.getText().toString();
        final String city = mCity.getText().toString();
        final String phoneWithPrefix = mPhoneNumber.getText().toString();
        final String prefix = getPrefix(phoneWithPrefix, getPresenter().getLanguage(), getPresenter().getCountryShortcut());
        final String phoneNumber = getPhoneNumber(phoneWithPrefix);
        // A null mAddress always counts as changed.
        return mAddress != null
                && mAddress.equals(Address.create(mId, name, surname, mAddress.countryCode(), street,
                streetNum, flatNum, postalCode, city, phoneNumber, prefix, countryName));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only a successful result from the location picker is handled. Other request codes and
        // results are ignored here.
        if (requestCode == SET_UP_LOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mChangedLocation = data.getParcelableExtra("location");
            mChangedShippingMethods = Parcels.unwrap(data.getParcelableExtra("shipping_method"));
            // A missing default shipping id reads as 0.
            mDefaultShippingMethodId = data.getIntExtra("default_shipping_method_id", 0);
            mCountry.setText(mChangedLocation.name());

            // Choosing Poland asks whether to switch. "Yes" applies the location and methods and
            // closes with SWITCH_TO_COLLECT_POINT_ACTIVITY, without returning an address. "No"
            // only closes the dialog, but the picked location stays stored and is applied on the
            // next save.
            if(mChangedLocation.countryCode().equals(POLAND_SHORTCUT)) {
                new AlertDialog.Builder(this, R.style.DialogStyle)
                        .setPositiveButton(R.string.common_yes, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialogInterface, int i) {
                                getPresenter().setLocation(mChangedLocation);
                                getPresenter().setShippingMethods(mChangedShippingMethods, mDefaultShippingMethodId);
                                mNavigator.finishActivityWithResult(SWITCH_TO_COLLECT_POINT_ACTIVITY);
                            }
                        })
                        .setNegativeButton(R.string.common_no, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setMessage(R.string.delivery_to_poland_dialog_content)
                        .create()
                        .show();
            }
        }
    }
}
