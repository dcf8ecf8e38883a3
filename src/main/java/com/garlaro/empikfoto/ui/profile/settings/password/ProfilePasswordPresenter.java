/*
 * Runs a password change for PasswordView through a nucleus restartable. changePassword stores
 * both passwords in fields and starts restartable 1. Its factory calls ChangePasswordUseCase on
 * the io scheduler and delivers on the main thread. The first result or error goes to the view,
 * and then the restartable is stopped.
 */
package com.garlaro.empikfoto.ui.profile.settings.password;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.usecases.ChangePasswordUseCase;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class ProfilePasswordPresenter extends BasePresenter<PasswordView> {

    private final int CHANGE_PASSWORD_RESTARTABLE_ID = 1;

    @Inject
    ChangePasswordUseCase mChangePasswordUseCase;

    private String mOldPassword;
    private String mNewPassword;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // restartableFirst delivers only the first emission, to whichever view is attached when it
        // arrives.
        restartableFirst(CHANGE_PASSWORD_RESTARTABLE_ID, new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                return mChangePasswordUseCase.execute(mOldPassword, mNewPassword)
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, new Action2<PasswordView, Void>() {
            @Override
            public void call(PasswordView view, Void token) {
                view.onPasswordChangeSuccess();
                // Stopping after either outcome keeps the restartable from running again when the
                // presenter is recreated.
                stop(CHANGE_PASSWORD_RESTARTABLE_ID);
            }
        }, new Action2<PasswordView, Throwable>() {
            @Override
            public void call(PasswordView view, Throwable error) {
                view.onPasswordChangeFailed(error);
                stop(CHANGE_PASSWORD_RESTARTABLE_ID);
            }
        });
    }

    void changePassword(String oldPassword, String newPassword) {
        // The fields must be set before start, because the factory reads them when it subscribes.
        mOldPassword = oldPassword;
        mNewPassword = newPassword;
        start(CHANGE_PASSWORD_RESTARTABLE_ID);
    }
}
