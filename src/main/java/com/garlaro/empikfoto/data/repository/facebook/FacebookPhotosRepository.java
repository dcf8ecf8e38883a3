/*
 * Loads a user's albums and album photos from the Facebook Graph API as paged results, with each
 * call wrapped in an Observable that runs a blocking request when subscribed. Both paths work the
 * same way. They check the current access token, build a Bundle with the requested fields and an
 * optional "after" cursor, run the request, turn Graph errors into exceptions, and parse the JSON
 * into domain models. The parsers do not return the next-page cursor; they store it in the mPageId
 * field, and the caller reads that field right afterwards to build the PagedResult, so parsing
 * must finish before the result is made.
 */
package com.garlaro.empikfoto.data.repository.facebook;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.garlaro.empikfoto.domain.exceptions.PhotosRepositoryAuthRequiredException;
import com.garlaro.empikfoto.domain.model.Album;
import com.garlaro.empikfoto.domain.model.PagedResult;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class FacebookPhotosRepository implements PhotosRepository {

    /**
     * Source name put into every Photo this class creates.
     */
    private static final String SOURCE = "facebook";

    // cursor of the next page, null when there is none
    private String mPageId;

    @Inject
    public FacebookPhotosRepository() {
    }

    /**
     * Deferred, so nothing is requested until subscription, and the blocking request runs on
     * whatever thread the subscription uses.
     */
    @Override
    public Observable<PagedResult<String, List<Photo>>> photos(final String albumId, final String pageId, String accountName) {
        return Observable.fromCallable(new Callable<PagedResult<String, List<Photo>>>() {
            @Override
            public PagedResult<String, List<Photo>> call() throws Exception {
                return getFacebookAlbumPhotos(albumId, pageId);
            }
        });
    }

    /**
     * pageId is the cursor from a previous result, or null for the first page.
     */
    @Override
    public Observable<PagedResult<String, List<Album>>> albums(final String pageId) {
        return Observable.fromCallable(new Callable<PagedResult<String, List<Album>>>() {
            @Override
            public PagedResult<String, List<Album>> call() throws Exception {
                return getFacebookAlbums(pageId);
            }
        });
    }

    /**
     * Throws PhotosRepositoryAuthRequiredException before any request if there is no token or the
     * token has expired.
     */
    private PagedResult<String, List<Album>> getFacebookAlbums(String pageId) throws JSONException {
        AccessToken token = AccessToken.getCurrentAccessToken();

        if (token == null || token.isExpired()) {
            throw new PhotosRepositoryAuthRequiredException();
        }

        Bundle params = new Bundle();
        // count is requested because it decides below whether an album gets a cover URL.
        params.putString("fields", "id,name,count");

        // A null pageId asks for the first page; otherwise the earlier cursor is sent as "after".
        if (pageId != null) {
            params.putString("after", pageId);
        }

        GraphRequest request = new GraphRequest(token, "/me/albums", params, null, null);
        request.setParameters(params);

        // Blocks the calling thread until the response arrives.
        GraphResponse graphResponse = request.executeAndWait();

        throwError(graphResponse);

        // Parsing also sets mPageId from the paging block, which is why mPageId is read only after
        // this line.
        List<Album> albumResponse = parseAlbumResponse(graphResponse.getJSONObject(), token.getToken());

        return new PagedResult<>(mPageId, albumResponse);
    }

    private List<Album> parseAlbumResponse(JSONObject jsonObject, String token) throws JSONException {
        // Unlike the photo parser, this one needs both "data" and "paging" and throws
        // JSONException if either is missing.
        JSONArray dataJSON = jsonObject.getJSONArray("data");

        JSONObject pagingJSON = jsonObject.getJSONObject("paging");

        checkOutNextPageId(pagingJSON);

        List<Album> list = new ArrayList<>();

        for (int i = 0; i < dataJSON.length(); i++) {
            JSONObject itemJSON = (JSONObject) dataJSON.get(i);

            String id = itemJSON.getString("id");
            String name = itemJSON.getString("name");
            // The cover is a picture URL built from the album id with the access token added as a
            // query parameter; it is not taken from the response.
            String thumb = "https://graph.facebook.com/" + id + "/picture?type=album&return_ssl_resources=1&access_token=" + token;
            Integer count = itemJSON.getInt("count");

            // An album with count 0 gets a null cover URL, so no picture is requested for empty
            // albums.
            list.add(
                    Album.builder()
                            .id(id)
                            .name(name)
                            .coverUrl(count == 0 ? null : thumb)
                            .numberOfPhotos(count)
                            .build()
            );
        }
        return list;
    }

    private PagedResult<String, List<Photo>> getFacebookAlbumPhotos(String albumId, String pageId) throws JSONException {
        AccessToken token = AccessToken.getCurrentAccessToken();

        if (token == null || token.isExpired()) {
            throw new PhotosRepositoryAuthRequiredException();
        }

        Bundle params = new Bundle();
        params.putString("fields", "id,images");

        if (pageId != null) {
            params.putString("after", pageId);
        }

        GraphRequest request = new GraphRequest(token, "/" + albumId + "/photos", params, null, null);
        request.setParameters(params);


        GraphResponse graphResponse = request.executeAndWait();

        // Graph error code 190 becomes PhotosRepositoryAuthRequiredException; any other error
        // rethrows the exception carried by the error object.
        if (graphResponse.getError() != null) {
            int errorCode = graphResponse.getError().getErrorCode();
            if (errorCode == 190) {
                throw new PhotosRepositoryAuthRequiredException();
            } else {
                throw graphResponse.getError().getException();
            }
        }


        List<Photo> photoResponse = parsePhotosResponse(graphResponse.getJSONObject(), token.getToken());

        return new PagedResult<>(mPageId, photoResponse);
    }

    private List<Photo> parsePhotosResponse(JSONObject jsonObject, String token) throws JSONException {
        // Without "paging" the result is empty and mPageId is cleared, since there is no next page.
        if (!jsonObject.has("paging")) {
            mPageId = null;
            return new ArrayList<>();
        }
        JSONArray dataJSON = jsonObject.getJSONArray("data");
        JSONObject pagingJSON = jsonObject.getJSONObject("paging");

        checkOutNextPageId(pagingJSON);

        List<Photo> list = new ArrayList<>();

        for (int i = 0; i < dataJSON.length(); i++) {
            JSONObject itemJSON = (JSONObject) dataJSON.get(i);
            // Only the first entry of each photo's images array is used, for the full source URL
            // and its size; the thumbnail is a separate picture URL with width=300.
            JSONObject imageJSON = (JSONObject) itemJSON.getJSONArray("images").get(0);
            String source = imageJSON.getString("source");
            Integer width = imageJSON.getInt("width");
            Integer height = imageJSON.getInt("height");
            String thumb = "https://graph.facebook.com/" + itemJSON.getString("id") + "/picture?type=normal&return_ssl_resources=1&width=300&access_token=" + token;

            // Photo.create takes height before width.
            list.add(
                    Photo.create(
                            null,
                            source,
                            thumb,
                            height,
                            width,
                            SOURCE,
                            null,
                            0L,
                            null,
                            1,
                            null
                    )
            );


        }

        return list;
    }

    /**
     * Returns normally when there is no error; code 190 maps to the auth-required exception, and
     * anything else rethrows the SDK's exception.
     */
    private void throwError(GraphResponse graphResponse) {
        if (graphResponse.getError() != null) {
            int errorCode = graphResponse.getError().getErrorCode();
            if (errorCode == 190) {
                throw new PhotosRepositoryAuthRequiredException();
            } else {
                throw graphResponse.getError().getException();
            }
        }
    }

    /**
     * A cursor is kept only when paging has a "next" link. For example, paging {next: ...,
     * cursors: {after: "X"}} sets mPageId to "X", while paging with no "next" sets it to null, so
     * the result reports no further page.
     */
    private void checkOutNextPageId(JSONObject pagingJSON) throws JSONException {
        if (pagingJSON.has("next")) {
            JSONObject cursorJSON = pagingJSON.getJSONObject("cursors");
            mPageId = cursorJSON.getString("after");
        } else {
            mPageId = null;
        }
    }

}
