/*
 * Declares string operations on URI strings, entries built from a URL, id and size, two suffix
 * strings and a clear call.
 */
package com.garlaro.empikfoto.domain.repository;

public interface GooglePhotosHelper {

    String getUrlFromUri(String uriString);

    String getPhotoIdFromUri(String uriString);

    String add(String urlString, String photoId, String width, String height);

    String getFullSuffix();

    String getThumbSuffix();

    void clear();
}
