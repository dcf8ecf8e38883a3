/*
 * Callbacks through which EndpointChooserPresenter reports the endpoint check's success or failure
 * to its view on the main thread.
 */
package com.garlaro.empikfoto.ui.endpoint_chooser;

import com.garlaro.empikfoto.data.repository.app_endpoint.AppEndpointResponse;

import nucleus.view.ViewWithPresenter;

public interface EndpointChooserViewType extends ViewWithPresenter<EndpointChooserPresenter> {

  void onGetEndpointSuccess(AppEndpointResponse response);
  void onGetEndpointError(Throwable error);
}
