/*
 * Runs e-mail/password login and social login for LoginView through two Nucleus restartables
 * registered in onCreate. login and socialLogin first store their arguments in @State fields and
 * then start the matching restartable. Its factory reads those fields when it builds the request,
 * and because the fields are saved in the Bundle, a restart after recreation sends the same
 * request again. Both success paths call onLoginSuccess. Both error paths call onLoginError, which
 * gets the social token only on the social path.
 */
package com.garlaro.empikfoto.ui.auth.login;

import android.os.Bundle;

import com.garlaro.empikfoto.data.repository.user_account.LoginResponse;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.LoginUseCase;
import com.garlaro.empikfoto.ui.profile.main.BaseProfilePresenter;

import javax.inject.Inject;

import icepick.State;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

@SuppressWarnings("FieldCanBeLocal")
public class LoginPresenter extends BaseProfilePresenter<LoginView> {

   private static final int LOGIN_RESTARTABLE_ID = 1;
   static public final int SOCIAL_LOGIN_RESTARTABLE_ID = 2;

   @State
   String mEmail;
   @State
   String mPassword;
   @State
   String mGcmToken;
   @State
   boolean mRules;

   @Inject
   LoginUseCase mLoginUseCase;
   @Inject
   UserSettings mUserSettings;
   @Inject
   UserSession mUserSession;
   @State
   String mToken;
   @State
   String mType;


   @Override
   protected void onCreate(Bundle savedState) {
      super.onCreate(savedState);

      // Latest-cache keeps the last result and hands it again to a view that attaches later, so a
      // login that finishes during a rotation still reaches the screen.
      restartableLatestCache(LOGIN_RESTARTABLE_ID, new Func0<Observable<LoginResponse>>() {
         @Override
         public Observable<LoginResponse> call() {
            // The use case is subscribed on the io scheduler, and its result comes back on the
            // main thread, where the view callbacks touch the UI.
            return mLoginUseCase.execute(mEmail, mPassword, mGcmToken, mRules).toObservable()
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io());
         }
      }, new Action2<LoginView, LoginResponse>() {
         @Override
         public void call(LoginView view, LoginResponse t) {
            view.onLoginSuccess();
         }
      }, new Action2<LoginView, Throwable>() {
         @Override
         public void call(LoginView view, Throwable throwable) {
            view.onLoginError(throwable, null);
         }
      });

      // restartableFirst delivers only the first emission or error and then ends, unlike the
      // cached restartable above.
      restartableFirst(SOCIAL_LOGIN_RESTARTABLE_ID, new Func0<Observable<LoginResponse>>() {
         @Override
         public Observable<LoginResponse> call() {
            return mLoginUseCase.socialExecute(mToken, mType, mGcmToken, mRules).toObservable()
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io());
         }
      }, new Action2<LoginView, LoginResponse>() {
         @Override
         public void call(LoginView view, LoginResponse t) {
            view.onLoginSuccess();
         }
      }, new Action2<LoginView, Throwable>() {
         @Override
         public void call(LoginView view, Throwable throwable) {
            // Passing mToken lets the view tell a social-login failure apart; the plain login path
            // passes null here.
            view.onLoginError(throwable, mToken);
         }
      });
   }

   void login(String email, String password, String gcmToken, boolean rules) {
      this.mEmail = email;
      this.mPassword = password;
      this.mGcmToken = gcmToken;
      this.mRules = rules;

      // The fields must be set before start, because the factory reads them only when the
      // restartable subscribes.
      start(LOGIN_RESTARTABLE_ID);
   }

   // mToken and mType hold the values of the last social login only.
   void socialLogin(String token, String type, String gcmToken, boolean rules) {
      this.mToken = token;
      this.mType = type;
      this.mGcmToken = gcmToken;
      this.mRules = rules;

      start(SOCIAL_LOGIN_RESTARTABLE_ID);
   }

   /**
    * Reads the value from UserSettings on each call; the presenter keeps no copy of it.
    */
   public String getLastEmail() {
      return mUserSettings.getLastEmail();
   }

}
