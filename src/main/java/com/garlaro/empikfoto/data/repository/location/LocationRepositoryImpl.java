/*
 * Fetches the list of locations from the location API for the current user settings. The single
 * repository method reads the app's own version name from the package manager. It sends that
 * version name together with the user's API language, the injected API version and the operating
 * system name. It returns the service's Single directly, so the network call runs only when a
 * caller subscribes.
 */
package com.garlaro.empikfoto.data.repository.location;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garlaro.empikfoto.data.EmpikLocationApiService;
import com.garlaro.empikfoto.domain.model.location.LocationResponse;
import com.garlaro.empikfoto.domain.repository.LocationRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Single;

@Singleton
public class LocationRepositoryImpl implements LocationRepository{

    private final EmpikLocationApiService mEmpikLocationApiService;
    private final Context mContext;
    private final String mOperatingSystemName;
    private final UserSettings mUserSettings;
    private final String mApiVersion;

    @Inject
    public LocationRepositoryImpl(EmpikLocationApiService empikLocationApiService, Context context, @Named("operatingSystemName") String operatingSystemName, UserSettings userSettings, @Named("apiVersion") String apiVersion) {
        mEmpikLocationApiService = empikLocationApiService;
        mContext = context;
        mOperatingSystemName = operatingSystemName;
        mUserSettings = userSettings;
        mApiVersion = apiVersion;
    }

    /**
     * Returns null rather than a Single when the app's own package cannot be found, so a caller
     * that subscribes straight away would fail in that case.
     */
    @Override
    public Single<LocationResponse> getLocations() {


        PackageInfo pInfo = null;
        try {
            // Flag 0 requests no optional package data; only versionName is read below.
            pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // Arguments go in the order the service expects: language, API version, OS name, then
            // app version name.
            return mEmpikLocationApiService.getLocations(mUserSettings.getApiLanguage(), mApiVersion, mOperatingSystemName, pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

    }
}
