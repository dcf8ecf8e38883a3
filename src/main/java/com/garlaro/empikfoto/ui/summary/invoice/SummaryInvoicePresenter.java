/*
 * Validates invoice data through InvoiceUseCase as either a private person or a company, and
 * reports the outcome to an InvoiceView. onCreate registers one restartable per form under a fixed
 * id. Each validate...Form method copies the form values into presenter fields and starts the
 * matching restartable, whose factory reads those fields when it runs, so the fields must be set
 * before start. Each restartable takes the first value or error, passes it to the view and stops
 * itself, so a new validate call is needed to validate again.
 */
package com.garlaro.empikfoto.ui.summary.invoice;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.InvoiceUseCase;
import com.garlaro.empikfoto.ui.summary.BaseSummaryDataPresenter;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class SummaryInvoicePresenter extends BaseSummaryDataPresenter<InvoiceView> {

  protected String mCompany;

  /**
   * The two ids must differ, because start and stop pick a restartable by id alone.
   */
  public static final int PRIVATE_PERSON_VALIDATION_RESTARTABLE_ID = 1;
  public static final int COMPANY_VALIDATION_RESTARTABLE_ID = 2;

  @Inject
  UserSettings mUserSettings;

  @Inject
  InvoiceUseCase mInvoiceUseCase;

  @Override
  protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);

    registerValidatePrivatePersonFormRestartable(PRIVATE_PERSON_VALIDATION_RESTARTABLE_ID);
    registerValidateCompanyFormRestartable(COMPANY_VALIDATION_RESTARTABLE_ID);
  }

  protected void registerValidatePrivatePersonFormRestartable(final int restartableId) {
    restartableFirst(restartableId,
        new Func0<Observable<String>>() {
          @Override
          public Observable<String> call() {
            // The use case runs on the io scheduler, and its result is delivered to the view on
            // the main thread.
            return mInvoiceUseCase
                .privatePersonExecute(mName, mSurname, mStreet, mStreetNum, mCity,
                    mPostalCode, mCountryShortcut)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
          }
        },
        new Action2<InvoiceView, String>() {
          @Override
          public void call(InvoiceView view, String s) {
            view.onValidationSuccess();
            // Stopping after delivery keeps this validation from running again until
            // validatePrivatePersonForm starts it anew; the error path below does the same.
            stop(restartableId);
          }
        },
        new Action2<InvoiceView, Throwable>() {
          @Override
          public void call(InvoiceView view, Throwable throwable) {
            view.onValidationError(throwable);
            stop(restartableId);
          }
        });
  }

  protected void registerValidateCompanyFormRestartable(final int restartableId) {
    restartableFirst(restartableId,
        new Func0<Observable<String>>() {
          @Override
          public Observable<String> call() {
            // Uses mCompany and mNipNumber instead of the name and surname fields; mCompany also
            // survives state saving through the Icepick handler.
            return mInvoiceUseCase
                .companyExecute(mCompany, mStreet, mStreetNum, mCity,
                    mPostalCode, mNipNumber, mCountryShortcut)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
          }
        },
        new Action2<InvoiceView, String>() {
          @Override
          public void call(InvoiceView view, String s) {
            view.onValidationSuccess();
            stop(restartableId);
          }
        },
        new Action2<InvoiceView, Throwable>() {
          @Override
          public void call(InvoiceView view, Throwable throwable) {
            view.onValidationError(throwable);
            stop(restartableId);
          }
        });
  }

  void validatePrivatePersonForm(String name, String surname, String street, String streetNumber,
      String city, String postalCode, String countryCode) {
    // mCompany and mNipNumber are left as they were, so values from an earlier company validation
    // remain in the shared fields.
    mName = name;
    mSurname = surname;
    mStreet = street;
    mStreetNum = streetNumber;
    mCity = city;
    mPostalCode = postalCode;
    mCountryShortcut = countryCode;
    start(PRIVATE_PERSON_VALIDATION_RESTARTABLE_ID);
  }

  void validateCompanyForm(String companyName, String street, String streetNumber, String city,
      String postalCode, String nipNum, String countryCode) {
    // mName and mSurname are not reset here, so a later private-person validation still sees its
    // own earlier values.
    mCompany = companyName;
    mStreet = street;
    mStreetNum = streetNumber;
    mCity = city;
    mPostalCode = postalCode;
    mNipNumber = nipNum;
    mCountryShortcut = countryCode;
    start(COMPANY_VALIDATION_RESTARTABLE_ID);
  }

  @Override
  public UserSettings getUserSettings() {
    return mUserSettings;
  }

  /**
   * True only when the stored language string equals the English shortcut that the same settings
   * object provides.
   */
  public boolean isAppEnglishVersion() {
    return mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut());
  }
}
