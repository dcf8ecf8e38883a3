/*
 * Maps a photo id and its base, thumb and full URL parts to a URI made of a fixed prefix plus the
 * id. It turns such URIs, with a thumb or full suffix added, back into a URL or an id. Every
 * instance shares one static map, which is loaded from local storage when an instance is built and
 * written back whole after each add or clear. A URI without the prefix is passed through unchanged
 * by getUrlFromUri and gives null from getPhotoIdFromUri.
 */
package com.garlaro.empikfoto.domain.utils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garlaro.empikfoto.domain.repository.GooglePhotosHelper;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Helper for converting google photos urls into item uris and back.
 * Mappings are kept in local storage.
 */
public class GooglePhotosHelperImpl implements GooglePhotosHelper {

    private static final String GOOGLE_PREFIX = "http://google_";

    private static final String GOOGLE_HELPER_KEY = "GOOGLE_HELPER";

    private LocalStorageRepository localStorageRepository;

    /**
     * Static, so all instances read and write the same map, and each new instance's load()
     * replaces what earlier instances held in memory.
     */
    private static HashMap<String, PhotoData> HELPER_MAP;

    private static final String FULL_SUFFIX = "_f";
    private static final String THUMB_SUFFIX = "_t";

    @Inject
    public GooglePhotosHelperImpl(LocalStorageRepository localStorageRepository) {

        this.localStorageRepository = localStorageRepository;
        // load() must run before add or any lookup, because it is what sets the map to a non-null
        // value.
        load();
    }

    /**
     * @return uri from google id and base url from google api
     */
    @Override
    public String add(String photoId, String baseUrl, String thumb, String full) {
        String uri = GOOGLE_PREFIX + photoId;
        HELPER_MAP.put(uri, new PhotoData(baseUrl, thumb, full));
        save();
        return uri;
    }

    /**
     * @return url for google photo(thumb or full) or uri if not google photo
     */
    @Override
    public String getUrlFromUri(String uri) {
        if (uri.startsWith(GOOGLE_PREFIX)) {
            if (uri.endsWith(THUMB_SUFFIX)) {
                uri = uri.substring(0, uri.length() - THUMB_SUFFIX.length());
                // A URI whose photo was never added, or that was cleared, gets null here and
                // null is returned.
                PhotoData photoData = HELPER_MAP.get(uri);
                if (photoData == null) return null;
                return photoData.baseUrl + photoData.thumb;
            }
            // Any prefixed URI that does not end in the thumb suffix takes this branch, which
            // removes its last two characters without checking them.
            uri = uri.substring(0, uri.length() - FULL_SUFFIX.length());
            PhotoData photoData = HELPER_MAP.get(uri);
            if (photoData == null) return null;
            return photoData.baseUrl + photoData.full;
        }
        return uri;
    }

    @Override
    public String getPhotoIdFromUri(String uri) {
        if (uri.startsWith(GOOGLE_PREFIX)) {
            if (uri.endsWith(THUMB_SUFFIX)) {
                return uri.substring(GOOGLE_PREFIX.length(), uri.length() - THUMB_SUFFIX.length());
            } else
                return uri.substring(GOOGLE_PREFIX.length(), uri.length() - FULL_SUFFIX.length());

        } else return null;
    }

    private void save() {
        if (HELPER_MAP != null)
            localStorageRepository.saveObject(GOOGLE_HELPER_KEY, HELPER_MAP);
        else localStorageRepository.deleteObject(GOOGLE_HELPER_KEY);
    }

    private void load() {
        try {
            // The TypeReference carries the full map type, including the PhotoData value type, to
            // the storage call.
            HELPER_MAP = localStorageRepository.loadGenericsObject(GOOGLE_HELPER_KEY, new TypeReference<HashMap<String, PhotoData>>() {});
        } catch (Exception e) {
            // A load failure is only logged, and the null check below then starts from an empty
            // map.
            e.printStackTrace();
        }
        if (HELPER_MAP == null) {
            HELPER_MAP = new HashMap<>();
        }
    }

    @Override
    public void clear() {
        // Replaces the map and stores the empty one, so URIs handed out earlier now resolve to
        // null.
        HELPER_MAP = new HashMap<>();
        save();
    }

    @Override
    public String getFullSuffix() {
        return FULL_SUFFIX;
    }

    @Override
    public String getThumbSuffix() {
        return THUMB_SUFFIX;
    }

    /**
     * Holds a photo's URL parts in public fields. The no-argument constructor lets Jackson-style
     * deserialization rebuild values of the map type read in load().
     */
    public static class PhotoData {
        public PhotoData() {
        }

        public String baseUrl;
        public String thumb;
        public String full;

        public PhotoData(String baseUrl, String thumb, String full) {
            this.baseUrl = baseUrl;
            this.thumb = thumb;
            this.full = full;
        }
    }
}
