/*
 * Supplies pages of Instagram photos through PhotosRepository, using the access token held by
 * UserSettings. photos sends the token, a page size of 16 and the cursor as max_id, then maps the
 * reply into Photo objects and the next cursor. A missing token ends the returned Observable with
 * PhotosRepositoryAuthRequiredException. So does an HTTP 400 reply, which also clears the stored
 * token. Other errors pass through.
 */
package com.garlaro.empikfoto.data.repository.instagram;

import com.garlaro.empikfoto.domain.exceptions.PhotosRepositoryAuthRequiredException;
import com.garlaro.empikfoto.domain.model.Album;
import com.garlaro.empikfoto.domain.model.PagedResult;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.exceptions.Exceptions;

public class InstagramRepository implements PhotosRepository {

    public static final String INSTAGRAM_ACCOUNT_ACCESS_SHARED_PREF = "instagram_account";
    public static final String ACCESS_TOKEN_NAME_KEY = "access_token";

    private static final String SOURCE = "instagram";
    private static final String TYPE_IMAGE = "image";
    /**
     * Items asked for per request; filtering can leave fewer photos in a page.
     */
    private static final int PAGE_SIZE = 16;

    private final InstagramAPIService mInstagramAPIService;

    private UserSettings mUserSettings;

    @Override
    public Observable<PagedResult<String, List<Album>>> albums(String cursor) {
        return null;
    }

    @Inject
    public InstagramRepository(InstagramAPIService instagramAPIService, UserSettings userSettings) {
        mInstagramAPIService = instagramAPIService;
        mUserSettings = userSettings;
    }

    @Override
    public Observable<PagedResult<String, List<Photo>>> photos(String albumId, String cursor, String sort) {
        // The stored Instagram account value is the token sent as access_token.
        String instagramAccount = mUserSettings.getInstagramAccount();
        if (instagramAccount == null) {
            return Observable.error(new PhotosRepositoryAuthRequiredException());
        }

        // Retrofit drops a null max_id, so a null cursor asks for the newest items.
        return mInstagramAPIService.getRecentMedia(instagramAccount, PAGE_SIZE, cursor)
                .map(this::mapResponseToPhotos)
                .onErrorReturn(throwable -> {
                    // a 400 response means the stored token is no longer valid
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 400) {
                        // Clearing the token first makes the next call fail at the null check
                        // without a network request.
                        mUserSettings.unlinkInstagramAccount();
                        throw new PhotosRepositoryAuthRequiredException();
                    }
                    // Exceptions.propagate rethrows unchecked errors unchanged and wraps checked
                    // ones, so other failures still reach the subscriber.
                    throw Exceptions.propagate(throwable);
                });
    }

    /**
     * Keeps only image entries that have both URLs, so 16 entries with 3 of another type give 13
     * photos. next_max_id is kept even if every entry is dropped. The cursor stays null when data
     * or pagination is missing.
     */
    private PagedResult<String, List<Photo>> mapResponseToPhotos(InstagramPhotosResponse response) {
        List<Photo> photos = new ArrayList<>();
        String nextCursor = null;

        if (response != null && response.data != null) {
            if (response.pagination != null) {
                nextCursor = response.pagination.next_max_id;
            }
            for (InstagramPhotosResponse.Entry rawPhoto : response.data) {
                if (rawPhoto.images != null && rawPhoto.images.standard_resolution != null
                        && rawPhoto.images.thumbnail != null
                        && rawPhoto.images.standard_resolution.url != null
                        && rawPhoto.images.thumbnail.url != null
                        && rawPhoto.type.equals(TYPE_IMAGE)) {
                    // Only the two URLs vary per photo; the other arguments are fixed values.
                    Photo photo = Photo.create(null,
                            rawPhoto.images.standard_resolution.url,
                            rawPhoto.images.thumbnail.url,
                            null,
                            null,
                            SOURCE,
                            null,
                            0L,
                            null,
                            1,
                            null);
                    photos.add(photo);
                }
            }
        }
        return new PagedResult<>(nextCursor, photos);
    }
}
