/*
 * Asks the main API whether the installed build's version is current. The request carries the API
 * language from user settings, the injected operating system name, and the version name read from
 * the package manager. The call's Observable is returned unsubscribed, so nothing is sent until a
 * caller subscribes.
 */
package com.garlaro.empikfoto.data.repository.app_version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.repository.AppVersionRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class AppVersionRepositoryImpl implements AppVersionRepository {

	private final EmpikMainAPIService mEmpikAPIService;
	private final String mOperatingSystemName;
	private final UserSettings mUserSettings;
	private final Context mContext;

	@Inject
	public AppVersionRepositoryImpl( Context context, EmpikMainAPIService empikAPIService, @Named( "operatingSystemName" ) String operatingSystemName, UserSettings userSettings ){

		mEmpikAPIService = empikAPIService;
		mOperatingSystemName = operatingSystemName;
		mUserSettings = userSettings;
		mContext = context;
	}


	@Override
	public Observable<AppVersionResponse> checkAppVersion(){

		try {
			// Flag 0 asks for no extra package details, since only versionName is read. If the
			// lookup throws NameNotFoundException, the method returns null rather than an
			// Observable, so the caller gets no error event to observe.
			PackageInfo pInfo = mContext.getPackageManager().getPackageInfo( mContext.getPackageName(), 0 );
			String version = pInfo.versionName;

			return mEmpikAPIService.checkAppVersion( mUserSettings.getApiLanguage(), mOperatingSystemName, version  );
		} catch( PackageManager.NameNotFoundException e ) {
			return null;
		}
	}

}
