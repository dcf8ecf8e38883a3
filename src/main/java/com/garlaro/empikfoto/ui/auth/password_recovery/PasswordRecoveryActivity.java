/*
 * Screen where the user types an e-mail address and asks for a password reset. The Send button
 * passes the text to PasswordRecoveryPresenter. The presenter answers with onRecoverySuccess,
 * which logs an analytics event and shows a dialog whose OK button closes the screen, or with
 * onRecoveryError, which turns the exception into a field error or an error view.
 */
package com.garlaro.empikfoto.ui.auth.password_recovery;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.exceptions.PasswordRecoveryFormValidationException;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

import java.io.IOException;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PasswordRecoveryPresenter.class)
public class PasswordRecoveryActivity extends BaseActivity<PasswordRecoveryPresenter>
      implements PasswordRecoveryView {

   @BindView(R.id.email) CustomTextInputLayout mEmail;
   @BindView(R.id.info_title) TextView mInfoTitle;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // The two InputType values are separate flag bits, so adding them gives the same result as
      // OR-ing them: the text class with the e-mail variation.
      mEmail.setInputType(
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS + InputType.TYPE_CLASS_TEXT);

      new SpanHelper(mInfoTitle.getContext(), mInfoTitle)
            .add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.password_recovery_header)
            .setToTextView();
   }

   @Override
   protected String getScreenTitle() {
      return getString(R.string.password_recovery_title);
   }

   @OnClick(R.id.send)
   protected void onSendClick() {
      getPresenter().passwordRecovery(mEmail.getText().toString());
   }

   @Override
   public void onRecoverySuccess() {
      logAnalyticsEvent("password_recovery", null);

      new AlertDialog.Builder(this, R.style.DialogStyle)
            .setMessage(R.string.password_recovery_success)
            .setPositiveButton(R.string.password_recovery_ok, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  // Only the OK button finishes the activity; closing the dialog any other way
                  // leaves this screen open.
                  finish();
               }
            })
            .create()
            .show();
   }

   @Override
   public void onRecoveryError(Throwable throwable) {
      // Validation failures mark the e-mail field. An IOException, either thrown directly or as
      // the immediate cause, shows the connection message. Only one level of cause is checked, so
      // an IOException nested deeper falls through to the last branch, which shows the exception's
      // own message, and that message may be null.
      if (throwable instanceof PasswordRecoveryFormValidationException) {
         mEmail.setErrorVisible(true, getString(R.string.common_error_email));
      } else if (throwable instanceof IOException
            || throwable.getCause() != null && throwable.getCause() instanceof IOException) {
         showErrorView(getToolbar(), getString(R.string.common_connection_error));
      } else {
         showErrorView(getToolbar(), throwable.getMessage());
      }
   }

   @Override
   public int getContentResId() {
      return 0;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_password_recovery;
   }

   @Override
   public int getTextViewId() {
      return R.id.firebase;
   }

   @Override
   public void onResume() {
      super.onResume();

      // Set in onResume so the screen name is reported each time this screen comes back to the
      // front.
      setAnalyticsScreenName("UserPasswordRecovery");
   }

}
