/*
 * Contract for remote album work keyed by a user session and an album id. It covers creating
 * visible or hidden albums and uploading a photo from a file path with progress callbacks. It also
 * covers copying an existing photo by id with size and timer strings, checking a photo's status
 * and fetching an upload configuration.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.data.repository.empik.EmpikCreateAlbumResponse;
import com.garlaro.empikfoto.data.repository.empik.UploadProgressListener;
import com.garlaro.empikfoto.domain.model.UploadConfig;
import com.garlaro.empikfoto.domain.model.UploadStatus;
import com.garlaro.empikfoto.domain.model.UploadedPhotoResult;

import rx.Observable;
import rx.Single;

public interface EmpikAlbumRepository {

    Single<EmpikCreateAlbumResponse> createAlbum(String userSession);

    Single<EmpikCreateAlbumResponse> createHiddenAlbum(String userSession);

    Observable<UploadedPhotoResult> uploadPhoto(String albumId, String accessToken, String uploadUrl, String photoPath, String photoFileName, UploadProgressListener progressListener);

    Observable<UploadedPhotoResult> uploadPhotoByCopy(String albumId, String accessToken, String photoId, String timer, String photoWidth, String photoHeight);

    Observable<UploadStatus> checkPhotoStatus(String albumId, String photoId);

    /**
     * Synchronous, unlike every other member, which returns a Single or an Observable.
     */
    void cancelAllRequest();

    Single<UploadConfig> getUploadConfig(String userSession, String albumId);
}
