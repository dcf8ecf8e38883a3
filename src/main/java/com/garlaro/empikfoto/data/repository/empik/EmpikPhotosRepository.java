/*
 * Lists albums and photos from the remote photo service, creates albums, checks upload status and
 * uploads photos, turning every API response into domain models or domain exceptions. Each remote
 * call is an Rx stream whose map step converts the response and whose onErrorReturn step either
 * rethrows a domain exception (auth required, no connection, file not found, upload paused) or, in
 * one case, returns a result. The mUploadPaused flag is shared by all of them: cancelAllRequest
 * sets it, checkPhotoStatus and the public uploadPhoto clear it, and the error handlers and the
 * download loop read it. A cancelled call therefore surfaces as UploadPausedException instead of a
 * network error. Local content URIs are resolved to file paths and uploaded directly. Web URLs are
 * first downloaded into a temp file, with the progress listener attached to the nonEmpik client's
 * interceptors during the download, and then uploaded.
 */
package com.garlaro.empikfoto.data.repository.empik;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.garlaro.empikfoto.data.DownloadAPIService;
import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.data.EmpikUploadAPIService;
import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotosRepository;
import com.garlaro.empikfoto.domain.exceptions.FileNotFoundException;
import com.garlaro.empikfoto.domain.exceptions.NoInternetConnectionException;
import com.garlaro.empikfoto.domain.exceptions.PhotosRepositoryAuthRequiredException;
import com.garlaro.empikfoto.domain.exceptions.UploadPausedException;
import com.garlaro.empikfoto.domain.model.Album;
import com.garlaro.empikfoto.domain.model.PagedResult;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.UploadConfig;
import com.garlaro.empikfoto.domain.model.UploadStatus;
import com.garlaro.empikfoto.domain.model.UploadedPhotoResult;
import com.garlaro.empikfoto.domain.repository.EmpikAlbumRepository;
import com.garlaro.empikfoto.domain.repository.GooglePhotosHelper;
import com.garlaro.empikfoto.domain.repository.LocalFilesRepository;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Single;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

public class EmpikPhotosRepository implements PhotosRepository, EmpikAlbumRepository {
    /**
     * Source tag stamped on every Photo that photos() builds.
     */
    public static final String SOURCE = "EMPIK";

    /**
     * API services whose calls return Rx streams. HTTP failures reach the error handlers below as
     * retrofit2 HttpException.
     */
    private EmpikMainAPIService mEmpikMainApiService;
    private EmpikUploadAPIService mEmpikUploadApiService;
    private DownloadAPIService mDownloadAPIService;

    private LocalFilesRepository mLocalFilesRepository;

    /**
     * Sent with almost every request. albums, photos and the album-creation calls pass it at two
     * argument positions.
     */
    private String mApiVersion;
    private String mPlatform;

    private UserSession mUserSession;
    private final UserSettings mUserSettings;
    /**
     * mOkHttpClient is only used to cancel its dispatcher. The nonEmpik client is also searched
     * for ProgressInterceptor instances when a web download starts and ends.
     */
    private OkHttpClient mOkHttpClient;
    private OkHttpClient mNonEmpikOkHttpClient;

    private GooglePhotosHelper mGooglePhotosHelper;
    private GooglePhotosRepository mGooglePhotosRepository;
    private Context mContext;


    /**
     * Only stores the injected collaborators. The Named qualifiers tell apart the two String
     * values and the two OkHttp clients.
     */
    @Inject
    public EmpikPhotosRepository(Context context,
                                 EmpikMainAPIService empikMainApiService,
                                 EmpikUploadAPIService empikUploadApiService,
                                 @Named("apiVersion") String apiVersion,
                                 @Named("operatingSystemName") String platform,
                                 UserSession userSession,
                                 OkHttpClient okHttpClient,
                                 @Named("nonEmpik") OkHttpClient nonEmpikOkHttpClient,
                                 UserSettings userSettings,
                                 LocalFilesRepository localFilesRepository,
                                 DownloadAPIService downloadAPIService,
                                 GooglePhotosHelper googlePhotosHelper,
                                 GooglePhotosRepository googlePhotosRepository) {
        this.mContext = context;
        this.mEmpikMainApiService = empikMainApiService;
        this.mEmpikUploadApiService = empikUploadApiService;
        this.mApiVersion = apiVersion;
        this.mPlatform = platform;
        this.mUserSession = userSession;
        this.mUserSettings = userSettings;
        this.mOkHttpClient = okHttpClient;
        this.mNonEmpikOkHttpClient = nonEmpikOkHttpClient;
        this.mDownloadAPIService = downloadAPIService;
        this.mLocalFilesRepository = localFilesRepository;
        this.mGooglePhotosHelper = googlePhotosHelper;
        this.mGooglePhotosRepository = googlePhotosRepository;
    }

    /**
     * continuationToken is ignored. The whole album list comes back as one page.
     */
    @Override
    public Observable<PagedResult<String, List<Album>>> albums(String continuationToken) {
        return mEmpikMainApiService.getEmpikAlbums(
                mUserSettings.getApiLanguage(),
                mApiVersion,
                mUserSession.getToken(),
                mPlatform,
                mApiVersion)
                .map(new Func1<EmpikAlbumResponse, PagedResult<String, List<Album>>>() {
                    @Override
                    public PagedResult<String, List<Album>> call(EmpikAlbumResponse empikAlbumResponse) {
                        List<Album> albums = new ArrayList<>();
                        for (Album album : empikAlbumResponse.albums()) {
                            // An album with zero photos is rebuilt, keeping id, name and storage,
                            // with null in the third field and 0 as its count. Albums with photos
                            // pass through unchanged.
                            if (album.numberOfPhotos() == 0) {
                                albums.add(Album.create(
                                        album.id(),
                                        album.name(),
                                        null,
                                        0,
                                        album.storage()));
                            } else {
                                albums.add(album);
                            }
                        }
                        // The continuation token is always null here, so the result is a single
                        // page.
                        return new PagedResult<>(null, albums);
                    }
                })
                .onErrorReturn(new Func1<Throwable, PagedResult<String, List<Album>>>() {
                    @Override
                    public PagedResult<String, List<Album>> call(Throwable throwable) {
                        // Both 412 and 401 become PhotosRepositoryAuthRequiredException. Any other
                        // failure is rethrown through Exceptions.propagate, which wraps checked
                        // throwables in a RuntimeException. This includes other HTTP codes and IO
                        // errors.
                        if (throwable instanceof retrofit2.adapter.rxjava.HttpException) {
                            retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException) throwable;
                            if (httpException.code() == 412 || httpException.code() == 401) {
                                throw new PhotosRepositoryAuthRequiredException();
                            }
                        }
                        throw Exceptions.propagate(throwable);
                    }
                });
    }

    /**
     * continuationToken is ignored, and accessToken is forwarded to the service. Every photo of
     * the response is mapped into one page with a null continuation token.
     */
    @Override
    public Observable<PagedResult<String, List<Photo>>> photos(String albumId, String continuationToken,
                                                               String accessToken) {
        return mEmpikMainApiService.getEmpikPhotos(
                mUserSettings.getApiLanguage(),
                mApiVersion,
                mUserSession.getToken(),
                albumId,
                mPlatform,
                accessToken,
                mApiVersion)
                .map(new Func1<EmpikPhotosResponse, PagedResult<String, List<Photo>>>() {
                    @Override
                    public PagedResult<String, List<Photo>> call(EmpikPhotosResponse empikPhotosResponse) {
                        // The list is presized to the response count because each response photo
                        // yields exactly one Photo.
                        List<Photo> photos = new ArrayList<Photo>(empikPhotosResponse.photos().size());
                        for (EmpikPhotoResponse empikPhotoResponse : empikPhotosResponse.photos()) {
                            // id, full, preview, height, width and storage come from the response.
                            // The remaining fields get fixed values: SOURCE, null, 0L, null and 1.
                            photos.add(Photo.create(
                                    empikPhotoResponse.id(),
                                    empikPhotoResponse.full(),
                                    empikPhotoResponse.preview(),
                                    empikPhotoResponse.height(),
                                    empikPhotoResponse.width(),
                                    SOURCE,
                                    null,
                                    0L,
                                    null,
                                    1,
                                    empikPhotoResponse.storage()));
                        }
                        return new PagedResult<String, List<Photo>>(null, photos);
                    }
                })
                .onErrorReturn(new Func1<Throwable, PagedResult<String, List<Photo>>>() {
                    @Override
                    public PagedResult<String, List<Photo>> call(Throwable throwable) {
                        if (throwable instanceof retrofit2.adapter.rxjava.HttpException) {
                            retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException) throwable;
                            if (httpException.code() == 412 || httpException.code() == 401) {
                                throw new PhotosRepositoryAuthRequiredException();
                            }
                        }
                        throw Exceptions.propagate(throwable);
                    }
                });
    }

    /**
     * The map step passes the response through unchanged. Only 401 becomes an auth exception here,
     * while albums() also maps 412.
     */
    @Override
    public Single<EmpikCreateAlbumResponse> createAlbum(String accessToken) {
        return mEmpikMainApiService.createAlbum(
                mUserSettings.getApiLanguage(),
                mApiVersion,
                accessToken,
                mUserSession.getToken(),
                mPlatform,
                mApiVersion)
                .map(new Func1<EmpikCreateAlbumResponse, EmpikCreateAlbumResponse>() {
                    @Override
                    public EmpikCreateAlbumResponse call(EmpikCreateAlbumResponse empikCreateAlbumResponse) {
                        return empikCreateAlbumResponse;
                    }
                })
                .onErrorReturn(new Func1<Throwable, EmpikCreateAlbumResponse>() {
                    @Override
                    public EmpikCreateAlbumResponse call(Throwable throwable) {
                        if (throwable instanceof HttpException) {
                            HttpException httpException = (HttpException) throwable;
                            if (httpException.code() == 401) {
                                throw new PhotosRepositoryAuthRequiredException();
                            }
                        }
                        throw Exceptions.propagate(throwable);
                    }
                });
    }

    /**
     * Unlike createAlbum, the pause flag is checked first. A call aborted by cancelAllRequest
     * therefore fails with UploadPausedException, whatever error the cancellation produced.
     */
    @Override
    public Single<EmpikCreateAlbumResponse> createHiddenAlbum(String accessToken) {
        return mEmpikMainApiService.createHiddenAlbum(
                mUserSettings.getApiLanguage(),
                mApiVersion,
                accessToken,
                mUserSession.getToken(),
                mPlatform,
                mApiVersion)
                .map(new Func1<EmpikCreateAlbumResponse, EmpikCreateAlbumResponse>() {
                    @Override
                    public EmpikCreateAlbumResponse call(EmpikCreateAlbumResponse empikCreateAlbumResponse) {
                        return empikCreateAlbumResponse;
                    }
                })
                .onErrorReturn(new Func1<Throwable, EmpikCreateAlbumResponse>() {
                    @Override
                    public EmpikCreateAlbumResponse call(Throwable throwable) {
                        if (mUploadPaused) {
                            throw new UploadPausedException();
                        }
                        if (throwable instanceof HttpException) {
                            HttpException httpException = (HttpException) throwable;
                            if (httpException.code() == 401) {
                                throw new PhotosRepositoryAuthRequiredException();
                            }
                            if (httpException.code() == 401) {
                                throw new PhotosRepositoryAuthRequiredException();
                            }
                            // On 412 the handler throws a RuntimeException whose message is "412 "
                            // plus the error body text. That exception is not an IOException, so
                            // it escapes the catch. The catch only runs if reading the body itself
                            // fails; the original throwable is then propagated below.
                            if (httpException.code() == 412) {
                                try {
                                    throw new RuntimeException("412 " + ((HttpException) throwable).response().errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        throw Exceptions.propagate(throwable);
                    }
                });
    }

    /**
     * The flag is cleared when this method is called, not when the stream is subscribed. A
     * cancelAllRequest made between the two still reports the failure as paused.
     */
    @Override
    public Observable<UploadStatus> checkPhotoStatus(String albumId, String photoSourceId) {
        mUploadPaused = false;
        return mEmpikUploadApiService.checkPhotoStatus(albumId, photoSourceId)
                .map(new Func1<CheckPhotoStatusResponse, UploadStatus>() {
                    @Override
                    public UploadStatus call(CheckPhotoStatusResponse checkPhotoStatusResponse) {
                        // Only "uploaded" and "in_progress" are recognised. Any other status
                        // string maps to NOT_UPLOADED, for example "failed".
                        switch (checkPhotoStatusResponse.status()) {
                            case "uploaded":
                                return UploadStatus.UPLOADED;
                            case "in_progress":
                                return UploadStatus.IN_PROGRESS;
                        }
                        return UploadStatus.NOT_UPLOADED;
                    }
                })
                .onErrorReturn(new Func1<Throwable, UploadStatus>() {
                    @Override
                    public UploadStatus call(Throwable throwable) {
                        // The order matters here. The pause flag is checked before the IO test, so
                        // the IOException that a cancelled OkHttp call raises is reported as a
                        // pause, not as a lost connection.
                        if (mUploadPaused) {
                            throw new UploadPausedException();
                        }
                        // The error counts as a connection problem when it is an IOException or
                        // directly wraps one. Only one level of cause is checked.
                        if (throwable instanceof IOException
                                || (throwable.getCause() != null && throwable.getCause() instanceof IOException)) {
                            throw new NoInternetConnectionException();
                        }
                        if (throwable instanceof HttpException) {
                            HttpException httpException = (HttpException) throwable;
                            if (httpException.code() == 401) {
                                throw new PhotosRepositoryAuthRequiredException();
                            }
                            if (httpException.code() == 401) {
                                throw new PhotosRepositoryAuthRequiredException();
                            }
                            if (httpException.code() == 412) {
                                try {
                                    throw new RuntimeException("412 " + ((HttpException) throwable).response().errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        throw Exceptions.propagate(throwable);
                    }
                });
    }

    /**
     * The flag is cleared at call time, before either path builds its stream.
     */
    @Override
    public Observable<UploadedPhotoResult> uploadPhoto(String uploadUrl, String albumId, String source,
                                                       String uuid, String photoUri, UploadProgressListener uploadProgressListener) {
        mUploadPaused = false;
        // Any URI starting with "http", https included, is downloaded first. Everything else is
        // treated as a content URI or path on the device.
        if (photoUri.startsWith("http")) {
            return uploadPhotoFromWeb(
                    uploadUrl,
                    photoUri,
                    albumId,
                    source,
                    uuid,
                    uploadProgressListener);
        } else {
            // If the URI cannot be resolved, getPhotoRealPath returns the input unchanged, and
            // that string is then used directly as a file path.
            String photoRealPath = getPhotoRealPath(photoUri);
            return uploadPhoto(
                    uploadUrl,
                    new File(photoRealPath),
                    albumId,
                    source,
                    uuid,
                    uploadProgressListener,
                    false);
        }
    }

    /**
     * Asks the upload service to copy a photo that already exists at sourceUrl, so no local file
     * or progress listener is involved. The arguments are forwarded with sourceUrl ahead of
     * fileName.
     */
    @Override
    public Observable<UploadedPhotoResult> uploadPhotoByCopy(String albumId, String token, String source,
                                                             String sha1, String fileName, String sourceUrl) {
        return mEmpikUploadApiService.uploadPhotoByCopy(
                albumId,
                token,
                source,
                sha1,
                sourceUrl,
                fileName)
                .map(new Func1<EmpikUploadPhotoResponse, UploadedPhotoResult>() {
                    @Override
                    public UploadedPhotoResult call(EmpikUploadPhotoResponse empikUploadPhotoResponse) {
                        // The local-path field is null because nothing was read from the device.
                        return UploadedPhotoResult.create(
                                null,
                                empikUploadPhotoResponse.id(),
                                empikUploadPhotoResponse.storage(),
                                empikUploadPhotoResponse.url());
                    }
                })
                .onErrorReturn(new Func1<Throwable, UploadedPhotoResult>() {
                    @Override
                    public UploadedPhotoResult call(Throwable throwable) {
                        if (mUploadPaused) {
                            throw new UploadPausedException();
                        }
                        if (throwable instanceof IOException
                                || (throwable.getCause() != null && throwable.getCause() instanceof IOException)) {
                            throw new NoInternetConnectionException();
                        }
                        if (throwable instanceof HttpException) {
                            HttpException httpException = (HttpException) throwable;
                            // The FileNotFoundException thrown here is the domain exception
                            // imported above, not java.io.FileNotFoundException.
                            if (httpException.code() == 404) {
                                throw new FileNotFoundException();
                            }
                            if (httpException.code() == 401) {
                                throw new PhotosRepositoryAuthRequiredException();
                            }
                            if (httpException.code() == 412) {
                                try {
                                    throw new RuntimeException("412 " + ((HttpException) throwable).response().errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        throw Exceptions.propagate(throwable);
                    }
                });
    }

    /**
     * Returns the uploadConfig part of the response. The only error translated here is a pause;
     * all other errors propagate through Exceptions.propagate.
     */
    @Override
    public Single<UploadConfig> getUploadConfig(String type, String source) {
        return mEmpikMainApiService.getUploadConfig(
                mUserSettings.getApiLanguage(),
                mApiVersion,
                mUserSession.getToken(),
                mPlatform,
                type,
                source)
                .map(new Func1<ConfigResponse, UploadConfig>() {
                    @Override
                    public UploadConfig call(ConfigResponse configResponse) {
                        return configResponse.uploadConfig();
                    }
                })
                .onErrorReturn(new Func1<Throwable, UploadConfig>() {
                    @Override
                    public UploadConfig call(Throwable throwable) {
                        if (mUploadPaused) {
                            throw new UploadPausedException();
                        }
                        throw Exceptions.propagate(throwable);
                    }
                });
    }

    /**
     * The listener is attached when this method is called. The download then runs synchronously
     * inside fromCallable on whatever scheduler the caller subscribes on. The downloaded temp file
     * is handed to the multipart uploadPhoto with fromWeb set to true.
     */
    private Observable<UploadedPhotoResult> uploadPhotoFromWeb(
            final String uploadUrl,
            final String url,
            final String albumId,
            final String source,
            final String uuid,
            final UploadProgressListener uploadProgressListener) {
        addProgressInterceptors(uploadProgressListener);
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                String downloadUrl = mGooglePhotosHelper.getUrlFromUri(url);
                // execute() blocks until the response headers arrive. This is acceptable only
                // because it runs inside the callable, not at assembly time.
                Response<ResponseBody> responseBody = mDownloadAPIService.downloadFileWithDynamicUrlSync(downloadUrl).execute();
                // The download URL has expired: refresh the photo and retry with a fresh URL
                if (responseBody.code() == 403) {
                    // There is exactly one retry. The second response is used whatever its code
                    // is. For an unsuccessful response body() is null, so downloadFile then throws
                    // FileNotFoundException.
                    String photoId = mGooglePhotosHelper.getPhotoIdFromUri(url);
                    mGooglePhotosRepository.refreshPhoto(photoId);
                    String refreshedUrl = mGooglePhotosHelper.getUrlFromUri(url);
                    responseBody = mDownloadAPIService.downloadFileWithDynamicUrlSync(refreshedUrl).execute();
                }
                return downloadFile(responseBody.body());
            }
        })
                .concatMap(new Func1<File, Observable<UploadedPhotoResult>>() {
                    @Override
                    public Observable<UploadedPhotoResult> call(File file) {
                        // The download listener is detached before the upload starts. From here
                        // on, progress is reported through ProgressRequestBody instead of the
                        // interceptor.
                        removeProgressInterceptors();
                        if (mUploadPaused) {
                            throw new UploadPausedException();
                        }
                        return uploadPhoto(
                                uploadUrl,
                                file,
                                albumId,
                                source,
                                uuid,
                                uploadProgressListener,
                                true);
                    }
                })
                .onErrorReturn(new Func1<Throwable, UploadedPhotoResult>() {
                    @Override
                    public UploadedPhotoResult call(Throwable throwable) {
                        // The listener is also detached on failure. Both the success path and the
                        // error path leave the shared client without it.
                        removeProgressInterceptors();
                        if (mUploadPaused) {
                            throw new UploadPausedException();
                        }
                        // IO errors from the download are not mapped to
                        // NoInternetConnectionException here; they propagate. Errors from the
                        // inner upload arrive already translated by its own handler.
                        if (throwable instanceof HttpException) {
                            HttpException httpException = (HttpException) throwable;
                            if (httpException.code() == 404) {
                                throw new FileNotFoundException();
                            }
                            if (httpException.code() == 401) {
                                throw new PhotosRepositoryAuthRequiredException();
                            }
                            if (httpException.code() == 412) {
                                try {
                                    throw new RuntimeException("412 " + ((HttpException) throwable).response().errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        throw Exceptions.propagate(throwable);
                    }
                });
    }

    /**
     * The listener is set on the shared client's interceptors, not on a single request. It stays
     * in place until removeProgressInterceptors is called.
     */
    private void addProgressInterceptors(UploadProgressListener uploadProgressListener) {
        for (Interceptor interceptor : mNonEmpikOkHttpClient.interceptors()) {
            if (interceptor instanceof ProgressInterceptor) {
                ((ProgressInterceptor) interceptor).setListener(uploadProgressListener);
            }
        }
    }

    /**
     * Setting null detaches whatever listener addProgressInterceptors installed on each
     * ProgressInterceptor.
     */
    private void removeProgressInterceptors() {
        for (Interceptor interceptor : mNonEmpikOkHttpClient.interceptors()) {
            if (interceptor instanceof ProgressInterceptor) {
                ((ProgressInterceptor) interceptor).setListener(null);
            }
        }
    }

    /**
     * Copies the body into a fresh temp file from mLocalFilesRepository and returns that file. A
     * null body, which Retrofit gives for unsuccessful responses, becomes FileNotFoundException.
     */
    private File downloadFile(ResponseBody responseBody) throws IOException {
        if (responseBody == null) {
            throw new FileNotFoundException();
        }

        byte data[] = new byte[4096];
        int count;
        InputStream input = new BufferedInputStream(responseBody.byteStream(), 8192);

        File tmpFileForPhotoSaving = mLocalFilesRepository.getTempFileForPhotoSaving();
        OutputStream output = new FileOutputStream(tmpFileForPhotoSaving);

        // Each read returns up to 4096 bytes, so a 10,000-byte body needs at least three
        // iterations. The pause flag is checked after every write, so cancelling stops the copy
        // within one chunk.
        while ((count = input.read(data)) != -1) {
            output.write(data, 0, count);
            if (mUploadPaused) {
                throw new UploadPausedException();
            }
        }

        // The output is flushed and closed before the file is returned, so the upload reads the
        // complete data.
        output.flush();
        output.close();
        input.close();

        return tmpFileForPhotoSaving;
    }


    /**
     * Builds the multipart request. The image part is always declared image/jpeg and wrapped in
     * ProgressRequestBody, which gets the listener and the fromWeb flag. The album id, source,
     * platform, API version and optional uuid are sent as text/plain parts.
     */
    private Observable<UploadedPhotoResult> uploadPhoto(
            String uploadUrl,
            final File file,
            String albumId,
            String source,
            String uuid,
            UploadProgressListener uploadProgressListener,
            boolean fromWeb) {
        RequestBody imageRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(imageRequestBody,
                uploadProgressListener, fromWeb);
        MediaType textPlain = MediaType.parse("text/plain");
        RequestBody albumIdBody = RequestBody.create(textPlain, albumId);
        RequestBody platformBody = RequestBody.create(textPlain, mPlatform);
        RequestBody apiVersionBody = RequestBody.create(textPlain, mApiVersion);
        RequestBody sourceBody = RequestBody.create(textPlain, source);
        // The uuid part stays null when no uuid is given and is passed to the service as null.
        RequestBody uuidBody = null;
        if (uuid != null) {
            uuidBody = RequestBody.create(textPlain, uuid);
        }

        return mEmpikUploadApiService.uploadPhoto(
                uploadUrl,
                albumIdBody,
                sourceBody,
                platformBody,
                apiVersionBody,
                uuidBody,
                progressRequestBody)
                .map(new Func1<EmpikUploadPhotoResponse, UploadedPhotoResult>() {
                    @Override
                    public UploadedPhotoResult call(EmpikUploadPhotoResponse empikUploadPhotoResponse) {
                        // The result pairs the uploaded file's local path with the id, storage and
                        // url the server returned.
                        return UploadedPhotoResult.create(
                                file.getPath(),
                                empikUploadPhotoResponse.id(),
                                empikUploadPhotoResponse.storage(),
                                empikUploadPhotoResponse.url());
                    }
                })
                .onErrorReturn(new Func1<Throwable, UploadedPhotoResult>() {
                    @Override
                    public UploadedPhotoResult call(Throwable throwable) {
                        if (mUploadPaused) {
                            throw new UploadPausedException();
                        }
                        // A missing file is checked before the IO test. If the file was deleted
                        // during the upload, the caller gets FileNotFoundException even when the
                        // failure itself was an IOException.
                        if (!file.exists()) {
                            throw new FileNotFoundException();
                        }
                        if (throwable instanceof IOException
                                || (throwable.getCause() != null && throwable.getCause() instanceof IOException)) {
                            throw new NoInternetConnectionException();
                        }
                        if (throwable instanceof HttpException) {
                            HttpException httpException = (HttpException) throwable;
                            if (httpException.code() == 401) {
                                throw new PhotosRepositoryAuthRequiredException();
                            }
                            // A 422 is not treated as a failure. It returns a result with the file
                            // path and null id, storage and url, so the stream completes normally.
                            if (httpException.code() == 422) {
                                return UploadedPhotoResult.create(
                                        file.getPath(),
                                        null,
                                        null,
                                        null);
                            }
                            if (httpException.code() == 412) {
                                try {
                                    throw new RuntimeException("412 " + ((HttpException) throwable).response().errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        throw Exceptions.propagate(throwable);
                    }
                });
    }


    /**
     * Resolves a content URI to a filesystem path through the MediaStore DATA column. Any
     * exception is caught and the input string is returned unchanged. This covers a null cursor, a
     * missing column and an empty result where moveToFirst fails.
     */
    private String getPhotoRealPath(String filePath) {
        String fileRealPath = filePath;
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = mContext.getContentResolver().query(Uri.parse(filePath), projection, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            fileRealPath = cursor.getString(column_index);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the success and the failure paths. A null check is
            // needed because the query may fail before assigning it.
            if (cursor != null) {
                cursor.close();
            }
        }
        return fileRealPath;
    }

    /**
     * Set only by cancelAllRequest. Cleared by checkPhotoStatus and the public uploadPhoto. Read
     * by the error handlers, the concatMap step of web uploads and the downloadFile loop.
     */
    private boolean mUploadPaused = false;

    /**
     * Cancels every queued and running call on both OkHttp clients, not only uploads.
     */
    @Override
    public void cancelAllRequest() {
        // The flag is set before cancelling, so the failures that the cancellation triggers
        // already see it and become UploadPausedException.
        mUploadPaused = true;
        mOkHttpClient.dispatcher().cancelAll();
        mNonEmpikOkHttpClient.dispatcher().cancelAll();
    }
}
