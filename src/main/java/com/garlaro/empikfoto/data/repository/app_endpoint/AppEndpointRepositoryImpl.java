/*
 * Asks the main API service for the app endpoint response and tags the request with three values:
 * the API language from user settings, the injected api version and the UUID held in settings
 * storage. These values are read on each call, so a change to the language or the UUID takes
 * effect on the next request.
 */
package com.garlaro.empikfoto.data.repository.app_endpoint;

import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.repository.AppEndpointRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class AppEndpointRepositoryImpl implements AppEndpointRepository {

    private final EmpikMainAPIService mEmpikAPIService;
    private final SettingsStorage mSettingsStorage;
    private final String mApiVersion;
    private final UserSettings mUserSettings;

    @Inject
    public AppEndpointRepositoryImpl(EmpikMainAPIService empikAPIService,
                                     SettingsStorage settingsStorage,
                                     @Named("apiVersion") String apiVersion,
                                     UserSettings userSettings) {
        mEmpikAPIService = empikAPIService;
        mSettingsStorage = settingsStorage;
        mApiVersion = apiVersion;
        mUserSettings = userSettings;
    }

    @Override
    public Observable<AppEndpointResponse> checkAppEndpoint() {
        // The service's Observable is returned as it is; no threading or error handling is added
        // here, so the subscriber decides both.
        return mEmpikAPIService.getAppEndpoint(mUserSettings.getApiLanguage(),
                mApiVersion,
                mSettingsStorage.getUUID());
    }
}
