/*
 * Nucleus presenter that checks the client data form away from the main thread. validateBasicForm
 * stores the inputs and starts a restartable that was registered in onCreate. The restartable's
 * factory runs the use case's basic form check on an IO thread and delivers the outcome on the
 * main thread to the attached view, as either success or error.
 */
package com.garlaro.empikfoto.ui.summary.client;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.usecases.ClientDataUseCase;
import com.garlaro.empikfoto.ui.summary.BaseSummaryDataPresenter;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class SummaryClientDataPresenter extends BaseSummaryDataPresenter<ClientDataView> {

    public static final int BASIC_FORM_VALIDATION_RESTARTABLE_ID = 1;

    @Inject
    ClientDataUseCase mClientDataUseCase;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Must be registered here, before validateBasicForm can start it by the same id.
        registerValidateBasicFormRestartable(BASIC_FORM_VALIDATION_RESTARTABLE_ID);
    }

    protected void registerValidateBasicFormRestartable(final int restartableId) {

        // restartableFirst passes only the first value or error on to the view.
        restartableFirst(restartableId,
                new Func0<Observable<String>>() {
                    @Override
                    public Observable<String> call() {
                        // Reads the fields set by validateBasicForm when the restartable starts,
                        // so the check always sees the most recently submitted inputs.
                        return mClientDataUseCase.checkBasicForm(mName, mSurname, mPhoneNumber, mCountryShortcut)
                                .toObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                },

                new Action2<ClientDataView, String>() {
                    @Override
                    public void call(ClientDataView view, String data) {
                        // The emitted String is not used; only the fact of success reaches the
                        // view.
                        view.onValidationSuccess();
                        // Stopping after either outcome keeps the finished check from running
                        // again until validateBasicForm starts it anew.
                        stop(restartableId);
                    }
                },

                new Action2<ClientDataView, Throwable>() {
                    @Override
                    public void call(ClientDataView view, Throwable error) {
                        view.onValidationError(error);
                        stop(restartableId);
                    }
                });
    }

    void validateBasicForm(String name, String surname, String phoneNumber, String countryShortcut) {
        this.mName = name;
        this.mSurname = surname;
        this.mPhoneNumber = phoneNumber;
        // The fields must be set before start, because the factory reads them when it runs.
        this.mCountryShortcut = countryShortcut;

        start(BASIC_FORM_VALIDATION_RESTARTABLE_ID);
    }
}
