/*
 * Presenter base that holds at most one GoogleApiClient, built from the injected Context. Either
 * createGoogleApiClient overload builds the client only while none exists, so later calls are
 * ignored. The activity overload lets the given activity auto-manage the connection and can send
 * connection callbacks to another listener. The other overload relies on connectToGoogleApiClient
 * and disconnectFromGoogleApi. The empty callbacks are defaults for subclasses to override.
 */
package com.garlaro.empikfoto.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import javax.inject.Inject;

public abstract class BaseGoogleApiPresenter<ViewType> extends BasePresenter<ViewType> implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Filled by the members injector; it must be set before a client is built.
     */
    @Inject
    Context mContext;

    protected GoogleApiClient mGoogleApiClient;

    /**
     * A null callback falls back to this presenter, while connection failures always come here.
     * With enableAutoManage, the activity's lifecycle drives connecting and disconnecting.
     */
    public void createGoogleApiClient(FragmentActivity activity, Api<? extends Api.ApiOptions.NotRequiredOptions> fitApi, GoogleApiClient.ConnectionCallbacks callback) {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                    .enableAutoManage(activity, this)
                    .addConnectionCallbacks(callback == null ? this : callback)
                    .addOnConnectionFailedListener(this)
                    .addApi(fitApi)
                    .build();
        }
    }

    public void createGoogleApiClient(Api<? extends Api.ApiOptions.NotRequiredOptions> fitApi) {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(fitApi)
                    .build();
        }
    }

    /**
     * No-op when no client has been built yet or when it already reports connected.
     */
    public void connectToGoogleApiClient() {
        if (isGoogleApiClientDisconnected()) {
            mGoogleApiClient.connect();
        }
    }

    public void disconnectFromGoogleApi() {
        if (isGoogleApiClientConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }

    public boolean isGoogleApiClientConnected() {
        return mGoogleApiClient != null && mGoogleApiClient.isConnected();
    }

    /**
     * This is not the negation of isGoogleApiClientConnected: with no client, both methods return
     * false.
     */
    public boolean isGoogleApiClientDisconnected() {
        return mGoogleApiClient != null && !mGoogleApiClient.isConnected();
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }
}
