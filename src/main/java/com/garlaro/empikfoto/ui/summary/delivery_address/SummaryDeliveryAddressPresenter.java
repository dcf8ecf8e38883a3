/*
 * Collects the delivery-address form values into presenter fields and validates them through
 * AddressUseCase on an io thread, with success or error delivered to the attached view on the main
 * thread. The check is a Nucleus restartable registered in onCreate, so validateFullForm must run
 * after onCreate. It stores the values first and then starts the restartable, whose factory reads
 * those fields. The other methods write location and shipping data into the shared user settings
 * or read the app language from them.
 */
package com.garlaro.empikfoto.ui.summary.delivery_address;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.domain.model.location.Location;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;
import com.garlaro.empikfoto.domain.usecases.AddressUseCase;
import com.garlaro.empikfoto.ui.summary.BaseSummaryDataPresenter;
import com.garlaro.empikfoto.ui.summary.BaseValidationInterface;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SummaryDeliveryAddressPresenter extends BaseSummaryDataPresenter<BaseValidationInterface> {

    /**
     * Id of the validation restartable; the start call and both stop calls must use this same
     * value.
     */
    private static final int FORM_VALIDATION_RESTARTABLE_ID = 2;
    @Inject
    ProductsRepository mProductsRepository;
    @Inject
    AddressUseCase mAddressUseCase;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

//validate full form
        restartableFirst(FORM_VALIDATION_RESTARTABLE_ID,
                () -> mAddressUseCase.checkFullForm(mName, mSurname, mPhoneNumber, mPostalCode, mStreet, mStreetNum, mCity, mCountryShortcut)
                        .toObservable().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()),
                (viewPresenter, o) -> {
                    viewPresenter.onValidationSuccess();
                    stop(FORM_VALIDATION_RESTARTABLE_ID);
                },
                (viewPresenter, throwable) -> {
                    viewPresenter.onValidationError(throwable);
                    stop(FORM_VALIDATION_RESTARTABLE_ID);
                });
    }

    /**
     * The parameter order here differs from checkFullForm, which takes postal code before street.
     * Callers must follow this declaration, because only the stored fields reach the use case.
     */
    void validateFullForm(String name, String surname, String phoneNumber, String street, String streetNum, String postalCode, String city, String countryShortcut) {
        mName = name;
        mSurname = surname;
        mPhoneNumber = phoneNumber;
        mStreet = street;
        mStreetNum = streetNum;
        mPostalCode = postalCode;
        mCity = city;
        mCountryShortcut = countryShortcut;
        // Start comes last because the restartable's factory reads the fields set above.
        this.start(FORM_VALIDATION_RESTARTABLE_ID);
    }

    void setLocation(Location location) {
        mUserSettings.setLocation(location);
    }

    void setShippingMethods(List<ShippingMethod> shippingMethods, Integer defaultShippingMethodId) {
        mUserSettings.setShippingMethods(shippingMethods, defaultShippingMethodId);
    }

    boolean isAppEnglishVersion() {
        return mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut());
    }
}
