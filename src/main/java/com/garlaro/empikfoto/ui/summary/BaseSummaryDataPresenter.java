/*
 * Presenter behind the summary data forms. It validates a postal code, phone number or NIP through
 * BaseSummaryUseCase off the main thread, reports failures to the view and exposes the user's
 * language and country settings. Each validate method stores its input and the country shortcut in
 * @State fields, then starts a restartable registered in onCreate whose factory reads those
 * fields. Each restartable stops itself after its first result, so a later validate call runs a
 * fresh check.
 */
package com.garlaro.empikfoto.ui.summary;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.BaseSummaryUseCase;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import javax.inject.Inject;

import icepick.State;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseSummaryDataPresenter<ViewType extends BaseValidationInterface> extends BasePresenter<ViewType> {

    /**
     * Distinct ids key the three restartables; start and stop must use the id the factory was
     * registered under.
     */
    private static final int POSTAL_CODE_VALIDATION_RESTARTABLE_ID = 100;
    private static final int PHONE_NUMBER_VALIDATION_RESTARTABLE_ID = 200;
    private static final int NIP_VALIDATION_RESTARTABLE_ID = 300;

    @Inject
    protected UserSettings mUserSettings;

    @Inject
    BaseSummaryUseCase mBaseSummaryUseCase;

    @State
    protected String mPostalCode;
    @State
    protected String mPhoneNumber;
    @State
    protected String mNipNumber;
    @State
    protected String mName;
    @State
    protected String mSurname;
    @State
    protected String mStreet;
    @State
    protected String mStreetNum;
    @State
    protected String mCity;
    @State
    protected String mCountryShortcut;

    //region LIFECYCLE
    @Override
    protected void onCreate(final Bundle savedState) {
        super.onCreate(savedState);

        // The factory runs at start time, so it reads whatever validatePostalCode last stored.
        // Work runs on the io scheduler and the result comes back on the main thread. Success is
        // not passed to the view; only errors reach onValidationError.
        restartableFirst(POSTAL_CODE_VALIDATION_RESTARTABLE_ID, () ->
                        mBaseSummaryUseCase.checkPostalCode(mPostalCode, mCountryShortcut).toObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                , (v, success) -> stop(POSTAL_CODE_VALIDATION_RESTARTABLE_ID),
                (v, error) -> {
                    v.onValidationError(error);
                    stop(POSTAL_CODE_VALIDATION_RESTARTABLE_ID);
                });

        restartableFirst(NIP_VALIDATION_RESTARTABLE_ID, () ->
                        mBaseSummaryUseCase.checkNipNumber(mNipNumber, mCountryShortcut).toObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                , (v, success) -> stop(NIP_VALIDATION_RESTARTABLE_ID),
                (v, error) -> {
                    v.onValidationError(error);
                    stop(NIP_VALIDATION_RESTARTABLE_ID);
                });

        restartableFirst(PHONE_NUMBER_VALIDATION_RESTARTABLE_ID, () ->
                        mBaseSummaryUseCase.checkPhoneNumber(mPhoneNumber, mCountryShortcut).toObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                , (v, success) -> stop(PHONE_NUMBER_VALIDATION_RESTARTABLE_ID),
                (v, error) -> {
                    v.onValidationError(error);
                    stop(PHONE_NUMBER_VALIDATION_RESTARTABLE_ID);
                });

    }
    //endregion

    //ZIP CODE VALIDATING
    void validatePostalCode(String postalCode, String countryShortcut) {
        this.mPostalCode = postalCode;
        // mCountryShortcut is shared by all three checks, so the latest validate call decides the
        // country for any check started after it.
        this.mCountryShortcut = countryShortcut;
        start(POSTAL_CODE_VALIDATION_RESTARTABLE_ID);
    }

    //PHONE NUMBER VALIDATING
    void validatePhoneNumber(String phoneNumber, String countryShortcut) {
        this.mPhoneNumber = phoneNumber;
        this.mCountryShortcut = countryShortcut;
        start(PHONE_NUMBER_VALIDATION_RESTARTABLE_ID);
    }

    //NIP VALIDATING
    void validateNipNumber(String nipNumber, String countryShortcut) {
        this.mNipNumber = nipNumber;
        this.mCountryShortcut = countryShortcut;
        start(NIP_VALIDATION_RESTARTABLE_ID);
    }

    public UserSettings getUserSettings() {
        return mUserSettings;
    }

    public String getLanguage() {
        return mUserSettings.getLanguage();
    }

    public String getCountryShortcut() {
        // For English the language says nothing about the country, so the location's country code
        // is used; any other language is returned as the country shortcut.
        return isAppEnglishVersion() ? mUserSettings.getLocation().countryCode() : mUserSettings.getLanguage();
    }

    private boolean isAppEnglishVersion() {
        return mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut());
    }
}
