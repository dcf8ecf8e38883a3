/*
 * Serves Google Photos albums and photos as paged results and refreshes single media items. Each
 * call first gets an OAuth token for the stored Google account inside a deferred Observable, then
 * calls GooglePhotoAPIService with a Bearer header. On the first page only, album listing adds a
 * made-up "all photos" album whose cover comes from an extra photo search. Photo results are
 * filtered and given thumbnail sizes based on a third of the screen width. They are then
 * registered with GooglePhotosHelper, and the id it returns plus its suffixes become the photo
 * URLs; refreshPhoto re-registers a single item the same way.
 */
package com.garlaro.empikfoto.data.repository.googlephotos;

import android.accounts.Account;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.util.Pair;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.exceptions.PhotosRepositoryAuthRequiredException;
import com.garlaro.empikfoto.domain.model.Album;
import com.garlaro.empikfoto.domain.model.PagedResult;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.repository.GooglePhotosHelper;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;
import com.garlaro.empikfoto.domain.repository.RefreshPhotoRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.utils.PhotoValidationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import retrofit2.Call;
import rx.Observable;
import rx.functions.Func1;

public class GooglePhotosRepository implements PhotosRepository, RefreshPhotoRepository {

    public static final String ACCOUNT_NAME_KEY = "name";
    public static final String ACCOUNT_TYPE_KEY = "type";
    public static final String GOOGLE_ACCOUNT_ACCESS_SHARED_PREF = "google_account";
    /**
     * Read-only photo library scope, prefixed with "oauth2: " when a token is requested.
     */
    public static final String GOOGLE_OAUTH_SCOPE = "https://www.googleapis.com/auth/photoslibrary.readonly";

    private static final String SOURCE = "google";

    private final Context mContext;
    private final GooglePhotoAPIService mGooglePhotoAPIService;
    private final PhotoValidationUtils mPhotoValidationUtils;
    private UserSettings mUserSettings;
    private GooglePhotosHelper mGoogleHelper;

    /**
     * Prefix for the Authorization header value; refreshPhoto writes the same prefix inline.
     */
    private final String BEARER = "Bearer ";

    @Inject
    public GooglePhotosRepository(Context context, GooglePhotoAPIService googlePhotoAPIService, PhotoValidationUtils photoValidationUtils, UserSettings userSettings, GooglePhotosHelper googleHelper) {
        mContext = context;
        mGooglePhotoAPIService = googlePhotoAPIService;
        mPhotoValidationUtils = photoValidationUtils;
        mUserSettings = userSettings;
        mGoogleHelper = googleHelper;
    }

    @Override
    public Observable<PagedResult<String, List<Album>>> albums(final String pageId) {
        return getGoogleTokenObservable().flatMap(new Func1<String, Observable<PagedResult<String, List<Album>>>>() {
            @Override
            public Observable<PagedResult<String, List<Album>>> call(final String token) {
                // Albums are requested 40 per page; pageId is sent as the page token and is null
                // for the first page.
                return mGooglePhotoAPIService.getAlbums(BEARER + token, "40", pageId).toObservable().flatMap(new Func1<AlbumResponse, Observable<PagedResult<String, List<Album>>>>() {
                    @Override
                    public Observable<PagedResult<String, List<Album>>> call(AlbumResponse albumResponse) {
                        return mapResponseToAlbums(albumResponse, token, pageId);
                    }
                });
            }
        });
    }


    @Override
    public Observable<PagedResult<String, List<Photo>>> photos(final String albumId, final String pageId, String accountName) {
        return getGoogleTokenObservable().flatMap(new Func1<String, Observable<PagedResult<String, List<Photo>>>>() {
            @Override
            public Observable<PagedResult<String, List<Photo>>> call(String token) {
                PhotosRequestParams requestParams = new PhotosRequestParams();

                requestParams.albumId = albumId;
                requestParams.pageToken = pageId;

                // When an album is chosen, the filters are cleared so the search uses only the
                // album id and page token; with no album id, filters keep whatever
                // PhotosRequestParams sets.
                if (albumId != null) {
                    requestParams.filters = null;
                }

                return mGooglePhotoAPIService.getPhotos(BEARER + token, requestParams).toObservable().map(new Func1<PhotosResponse, PagedResult<String, List<Photo>>>() {
                    @Override
                    public PagedResult<String, List<Photo>> call(PhotosResponse photosResponse) {
                        return mapResponseToPhotos(photosResponse);
                    }
                });
            }
        });
    }

    private Observable<PagedResult<String, List<Album>>> mapResponseToAlbums(AlbumResponse albumResponse, String token, String pageId) {
        List<Album> gpoAlbums = new ArrayList<>();
        // A missing response or album array still goes through addFakeAlbum, so the first page
        // holds at least the made-up album.
        if (albumResponse == null || albumResponse.albums == null) {
            return addFakeAlbum(null, gpoAlbums, token, pageId);
        }
        for (AlbumResponse.Album album : albumResponse.albums) {
            // Albums with no cover, no id or zero items are skipped, and each kept album gets
            // numberOfPhotos -1 instead of its count.
            if (album == null || album.thumbnail == null || album.mediaItemsCount == 0 || album.id == null) {
                continue;
            }
            gpoAlbums.add(Album.builder()
                    .coverUrl(album.thumbnail)
                    .id(album.id)
                    .name(album.title)
                    .numberOfPhotos(-1)
                    .build());
        }
        return addFakeAlbum(albumResponse.nextPageToken, gpoAlbums, token, pageId);
    }

    private Observable<PagedResult<String, List<Album>>> addFakeAlbum(final String nextPageToken, final List<Album> albums, String token, String pageId) {
        // fake album is added on first page, on next pages it is not needed
        if (pageId != null) {
            return Observable.just(new PagedResult<>(nextPageToken, albums));
        }
        // A second request with default parameters fetches one page of the whole library; the
        // first item's base URL becomes the cover, or null if there are no items.
        PhotosRequestParams paramsWithPageSize = new PhotosRequestParams();
        return mGooglePhotoAPIService.getPhotos(BEARER + token, paramsWithPageSize).toObservable().map(new Func1<PhotosResponse, PagedResult<String, List<Album>>>() {
            @Override
            public PagedResult<String, List<Album>> call(PhotosResponse photosResponse) {
                String fakeThumbnail = (photosResponse == null || photosResponse.mediaItems == null || photosResponse.mediaItems.length <= 0) ? null : photosResponse.mediaItems[0].baseUrl;
                Album fakeAlbum = Album.builder()
                        .coverUrl(fakeThumbnail)
                        .id(null)
                        .name(mContext.getString(R.string.all_photos))
                        .numberOfPhotos(-1)
                        .build();
                // Inserted at index 0 so it heads the first page; the passed-in list is changed in
                // place, and the album call's next-page token is kept.
                albums.add(0, fakeAlbum);
                return new PagedResult<>(nextPageToken, albums);
            }
        });

    }

    /**
     * A null response or item array gives an empty page with no next token, which ends paging.
     */
    private PagedResult<String, List<Photo>> mapResponseToPhotos(PhotosResponse response) {
        List<Photo> photos = new ArrayList<>();
        if (response == null || response.mediaItems == null) {
            return new PagedResult<>(null, photos);
        }
        // Thumbnails aim at a third of the screen width; for example, a 1200 px wide screen gives
        // 400.
        int screenWidth = getScreenWidth() / 3;
        for (PhotosResponse.MediaItem mediaItem : response.mediaItems) {

            // Items missing any field read below, or reporting zero width or height, are skipped.
            if (mediaItem == null || mediaItem.id == null || mediaItem.baseUrl == null || mediaItem.mimeType == null || mediaItem.mediaMetadata == null || mediaItem.mediaMetadata.height == 0 || mediaItem.mediaMetadata.width == 0) {
                continue;
            }
            // Items whose mime type the validation utility rejects are skipped too.
            if (!mPhotoValidationUtils.isSupportedMimeType(mediaItem.mimeType)) {
                continue;
            }
            Integer width = mediaItem.mediaMetadata.width;
            Integer height = mediaItem.mediaMetadata.height;
            Pair<Integer, Integer> thumbDimensions = getThumbSize(screenWidth, width, height);
            // Suffixes take the form "=w<width>-h<height>": the thumbnail uses the scaled size,
            // and the full image uses the original size.
            String thumbSuffix = "=w" + thumbDimensions.first + "-h" + thumbDimensions.second;
            String fullSuffix = "=w" + width + "-h" + height;
            // The helper takes the media id, base URL and both suffixes and returns an id; the
            // photo URLs are that id joined with the suffixes the helper then reports.
            String id = mGoogleHelper.add(mediaItem.id, mediaItem.baseUrl, thumbSuffix, fullSuffix);
            Photo photo = Photo.create(
                    null,
                    id + mGoogleHelper.getFullSuffix(),
                    id + mGoogleHelper.getThumbSuffix(),
                    height,
                    width,
                    SOURCE,
                    null,
                    0L,
                    null,
                    1,
                    null
            );
            photos.add(photo);
        }
        return new PagedResult<>(response.nextPageToken, photos);
    }

    /**
     * Width in pixels of the default display, read fresh on each call.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Scales so the shorter side equals widthPart while keeping the aspect ratio. For example,
     * widthPart 400 and a 4000x2000 photo give ratio 5 and an 800x400 thumbnail; the results are
     * cut down to int.
     */
    private Pair<Integer, Integer> getThumbSize(float widthPart, float width, float height) {
        float ratio = Math.min(width, height) / widthPart;
        int thumbWidth = (int) (width / ratio);
        int thumbHeight = (int) (height / ratio);
        return new Pair<>(thumbWidth, thumbHeight);
    }

    /**
     * Getting the token blocks, so it is deferred until subscription; failures reach subscribers
     * as PhotosRepositoryAuthRequiredException through onError.
     */
    private Observable<String> getGoogleTokenObservable() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws PhotosRepositoryAuthRequiredException {
                return getGoogleToken();
            }
        });
    }


    /**
     * Emits false instead of an error when no token can be obtained; a token that is obtained is
     * discarded.
     */
    @Override
    public Observable<Boolean> hasGoogleToken() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    getGoogleToken();
                    return true;
                } catch (PhotosRepositoryAuthRequiredException e) {
                    return false;
                }
            }
        });
    }

    /**
     * Any failure is logged and rethrown as PhotosRepositoryAuthRequiredException wrapping the
     * cause. This includes a missing stored account, whose exception is caught by the same catch
     * and wrapped again.
     */
    private String getGoogleToken() {
        String token;
        try {
            Account googleAccount = mUserSettings.getGoogleAccount();
            if (googleAccount == null) {
                throw new PhotosRepositoryAuthRequiredException();
            }
            token = GoogleAuthUtil.getToken(mContext, googleAccount, "oauth2: " + GooglePhotosRepository.GOOGLE_OAUTH_SCOPE);
        } catch (Exception e) {
            e.printStackTrace();
            throw new PhotosRepositoryAuthRequiredException(e);
        }
        return token;
    }

    @Override
    public boolean refreshPhoto(String id) {
        Call<PhotosResponse.MediaItem> call;
        // Obtained outside the try, so an auth failure reaches the caller instead of turning into
        // false.
        String token = getGoogleToken();
        PhotosResponse.MediaItem mediaItem;
        try {
            call = mGooglePhotoAPIService.refreshPhoto("Bearer " + token, id);
            // Runs the call synchronously on the current thread; a network error or a response
            // with no body leaves mediaItem null, and the method returns false.
            mediaItem = call.execute().body();
        } catch (Exception e) {
            e.printStackTrace();
            mediaItem = null;
        }
        if (mediaItem != null) {
            // Uses the same sizing and suffixes as mapResponseToPhotos, so the item is registered
            // again with the base URL from this response.
            int screenWidth = getScreenWidth() / 3;
            Integer width = mediaItem.mediaMetadata.width;
            Integer height = mediaItem.mediaMetadata.height;
            Pair<Integer, Integer> thumbDimensions = getThumbSize(screenWidth, width, height);
            String thumbSuffix = "=w" + thumbDimensions.first + "-h" + thumbDimensions.second;
            String fullSuffix = "=w" + width + "-h" + height;
            mGoogleHelper.add(mediaItem.id, mediaItem.baseUrl, thumbSuffix, fullSuffix);
            return true;
        }
        return false;
    }

    /**
     * Matches the SOURCE value on every Photo built here.
     */
    @Override
    public String getSourceName() {
        return SOURCE;
    }
}
