/*
 * Screen that shows the device's UUID, copies it to the clipboard on request, and asks the
 * presenter to fetch the app's endpoint configuration. A click on getConfiguration starts the
 * presenter's request, shows the progress bar and disables both buttons. The presenter then calls
 * back one of the two view methods on the main thread. On success the app is restarted through the
 * Navigator. On error the progress is hidden, the buttons come back and a connection error is
 * shown.
 */
package com.garlaro.empikfoto.ui.endpoint_chooser;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.data.repository.app_endpoint.AppEndpointResponse;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(EndpointChooserPresenter.class)
public class EndpointChooserActivity extends BaseActivity<EndpointChooserPresenter>
    implements EndpointChooserViewType {

  /**
   * Filled by EndpointChooserActivity_ViewBinding from the layout, and set back to null by its
   * unbind.
   */
  @BindView(R.id.uuid) TextView uuid;
  @BindView(R.id.progress) ProgressBar progress;
  @BindView(R.id.copy) Button copy;
  @BindView(R.id.getConfiguration) Button getConfiguration;
  @BindView(R.id.toolbar) Toolbar toolbar;

  /**
   * Set by EndpointChooserActivity_MembersInjector during the inject call in onCreate, and null
   * before that.
   */
  @Inject Navigator mNavigator;

  public static Intent create(Context context) {
    // Carries no extras, because this screen reads nothing from its intent.
    return new Intent(context, EndpointChooserActivity.class);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_endpoint_chooser;
  }

  @Override
  public int getContentResId() {
    return 0;
  }

  @Override
  public int getTextViewId() {
    return 0;
  }

  @Override
  protected String getScreenTitle() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before any presenter result arrives, since onGetEndpointSuccess reads mNavigator.
    getActivityComponent().inject(this);
    initViews();
  }

  private void initViews() {
    // The first getUUID call creates and stores a random UUID, so later launches show the same
    // value.
    String uuidString = getString(R.string.your_uuid) + getPresenter().getUUID();
    this.uuid.setText(uuidString);
  }

  @OnClick(R.id.copy)
  protected void onCopyClick() {
    // Returns the stored value, so the copied text matches the label without its prefix.
    String uuidString = getPresenter().getUUID();

    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    // The UUID is used both as the clip's label and as its text.
    ClipData clip = ClipData.newPlainText(uuidString, uuidString);
    clipboard.setPrimaryClip(clip);

    Toast.makeText(this, R.string.uuid_was_copied_to_clipboard, Toast.LENGTH_LONG).show();
  }

  @OnClick(R.id.getConfiguration)
  protected void onGetConfigurationClick() {
    getPresenter().startGetEndpoint();
    // Disabling both buttons while the request runs stops a second click from starting the
    // restartable again before the result arrives.
    setProgressVisible(true);
  }

  @Override
  public void onGetEndpointSuccess(AppEndpointResponse response) {
    // The presenter has already saved the returned environment before calling this method.
    mNavigator.restartApp();
  }

  @Override
  public void onGetEndpointError(Throwable error) {
    // Turning the progress off also re-enables both buttons, so the user can retry.
    setProgressVisible(false);
    showErrorView(toolbar, R.string.common_connection_error, true);
  }

  private void setProgressVisible(boolean visible) {
    // INVISIBLE rather than GONE keeps the bar's space in the layout, so the other views do not
    // shift.
    progress.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    copy.setEnabled(!visible);
    getConfiguration.setEnabled(!visible);
  }
}
