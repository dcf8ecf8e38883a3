/*
 * Declares one reactive call that yields an AppVersionResponse through an Observable.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.data.repository.app_version.AppVersionResponse;

import rx.Observable;

public interface AppVersionRepository {

    Observable<AppVersionResponse> checkAppVersion();
}
