/*
 * Sends a password-recovery request for one e-mail address through a single cached Nucleus
 * restartable. passwordRecovery stores the address in a @State field and starts the restartable.
 * Its factory reads that field, runs the use case on the io scheduler, and reports success or the
 * error to the view on the main thread.
 */
package com.garlaro.empikfoto.ui.auth.password_recovery;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.usecases.PasswordRecoveryUseCase;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import javax.inject.Inject;

import icepick.State;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

@SuppressWarnings("FieldCanBeLocal")
public class PasswordRecoveryPresenter extends BasePresenter<PasswordRecoveryView> {

    private static final int RECOVERY_RESTARTABLE_ID = 1;

    @State String mEmail;
    @Inject PasswordRecoveryUseCase mPasswordRecoveryUseCase;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Latest-cache hands the last outcome again to a view that attaches later, so the success
        // dialog or the error still appears after a rotation.
        restartableLatestCache(RECOVERY_RESTARTABLE_ID, new Func0<Observable<Void>>() {
            @Override public Observable<Void> call() {
                return mPasswordRecoveryUseCase.execute(mEmail).toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());
            }
        }, new Action2<PasswordRecoveryView, Void>() {
            @Override public void call(PasswordRecoveryView view, Void aVoid) {
                view.onRecoverySuccess();
            }
        }, new Action2<PasswordRecoveryView, Throwable>() {
            @Override public void call(PasswordRecoveryView view, Throwable throwable) {
                view.onRecoveryError(throwable);
            }
        });
    }

    void passwordRecovery(String email) {
        // Must be set before start, because the factory reads mEmail only when the restartable
        // subscribes.
        this.mEmail = email;
        start(RECOVERY_RESTARTABLE_ID);
    }

}
