/*
 * Presenter for the endpoint chooser screen, and the single source of the device UUID. In onCreate
 * it registers one restartable. That restartable runs checkAppEndpoint on the computation
 * scheduler and hands the result to the attached view on the main thread. On success it stores the
 * response's environment as the endpoint, notifies the view, then stops. On error it stops first,
 * then notifies. startGetEndpoint only works after onCreate has registered the restartable.
 */
package com.garlaro.empikfoto.ui.endpoint_chooser;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.repository.AppEndpointRepository;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.UUID;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EndpointChooserPresenter extends BasePresenter<EndpointChooserViewType> {

  /**
   * Ties the registration in onCreate to the start and stop calls below, so all of them must use
   * this same id.
   */
  private static final int ENDPOINT_RESTARTABLE_ID = 0;

  @Inject AppEndpointRepository mAppEndpointRepository;
  @Inject SettingsStorage mSettingsStorage;

  @Override
  protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);

    // The latest-cache variant keeps the most recent result and delivers it once a view is
    // attached, so a result is not lost while the activity is being recreated.
    restartableLatestCache(ENDPOINT_RESTARTABLE_ID, () ->
        mAppEndpointRepository.checkAppEndpoint()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()),
        (viewType, configResponse) -> {
          mSettingsStorage.setEndpoint(configResponse.environment());
          viewType.onGetEndpointSuccess(configResponse);
          // Stopping unsubscribes and drops the cached result, so a recreated view is not told
          // about the same success twice.
          stop(ENDPOINT_RESTARTABLE_ID);
        },
        (viewType, throwable) -> {
          // Stopped before the callback, so a failed request is not delivered again or re-run on
          // view reattach.
          stop(ENDPOINT_RESTARTABLE_ID);
          viewType.onGetEndpointError(throwable);
        }
    );
  }

  void startGetEndpoint() {
    // Each call subscribes anew and triggers a fresh checkAppEndpoint request.
    start(ENDPOINT_RESTARTABLE_ID);
  }

  String getUUID() {
    String uuid = mSettingsStorage.getUUID();

    // Null means no UUID was ever stored. The first call stores a random one, such as a
    // 36-character hyphenated string, and every later call returns that same value.
    if (uuid == null) {
      uuid = UUID.randomUUID().toString();
      mSettingsStorage.setUUID(uuid);
    }

    return uuid;
  }
}
