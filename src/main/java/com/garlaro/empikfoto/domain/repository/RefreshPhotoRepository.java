/*
 * Declares photo refresh by path, a Google token check and source name.
 */
package com.garlaro.empikfoto.domain.repository;

import rx.Observable;

public interface RefreshPhotoRepository {

    boolean refreshPhoto(String hiResPath);

    Observable<Boolean> hasGoogleToken();

    String getSourceName();
}
