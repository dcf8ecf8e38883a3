/*
 * Reads JPEG images from the device's external MediaStore and exposes them through
 * PhotosRepository. albums groups images by bucket into Album objects sorted by bucket name, each
 * with a cover and a count. photos lists images newest first, either all of them or one bucket's.
 * Both query the content resolver and close the cursor in a finally block. Both return a single
 * PagedResult with a null next cursor and ignore the cursor and sort arguments.
 */
package com.garlaro.empikfoto.data.repository.localphotos;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.garlaro.empikfoto.domain.model.Album;
import com.garlaro.empikfoto.domain.model.PagedResult;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.repository.PhotosRepository;
import com.garlaro.empikfoto.domain.utils.PhotoValidationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import rx.Observable;

public class LocalPhotosRepository implements PhotosRepository {

    private static final String SOURCE = "device";

    /**
     * Both selections filter on MIME type and the album form adds BUCKET_ID, so argument arrays
     * must list values in that same order.
     */
    private static final String MIME_SELECTION = MediaStore.Images.Media.MIME_TYPE + "=?";
    private static final String ALBUM_ID_SELECTION = MIME_SELECTION + " AND " + MediaStore.Images.Media.BUCKET_ID + "=?";

    private static final String MIME_IMAGE_JPEG = "image/jpeg";

    private final Context mContext;

    private final PhotoValidationUtils mPhotoValidationUtils;

    @Inject
    public LocalPhotosRepository(Context context, PhotoValidationUtils photoValidationUtils) {
        mContext = context;
        mPhotoValidationUtils = photoValidationUtils;
    }

    @Override
    public Observable<PagedResult<String, List<Album>>> albums(String cursor) {
        List<Album> albums = getAlbumsSortedByName();
        // The query runs here, on the calling thread and before any subscription; Observable.just
        // only wraps the finished list.
        return Observable.just(new PagedResult<>(null, albums));
    }

    /**
     * Rows arrive newest first, so the first named row of a bucket supplies its cover URI. Every
     * row that passes isSupportedMimeType adds one to its bucket's count, whether or not its
     * bucket name is null.
     */
    private List<Album> getAlbumsSortedByName() {
        List<Album> dirs = new ArrayList<Album>();
        final String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.BUCKET_ID
        };

        final String[] selectionArgs = {MIME_IMAGE_JPEG};

        final String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MIME_SELECTION, selectionArgs, sortOrder);

            if (cursor != null) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
                int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);

                Map<String, Integer> counterMap = new HashMap<String, Integer>();
                Map<String, Uri> thumbnailMap = new HashMap<String, Uri>();

                List<String> folders = new ArrayList<String>();
                Map<String, String> bucketMap = new HashMap<String, String>();

                while (cursor.moveToNext()) {
                    String mimeType = cursor.getString(mimeTypeColumn);
                    if (!mPhotoValidationUtils.isSupportedMimeType(mimeType)) {
                        continue;
                    }
                    String bucket = cursor.getString(bucketColumn);
                    String bucketId = cursor.getString(bucketIdColumn);
                    // A bucket is registered once, on its first row with a name; later rows of
                    // that bucket only raise the count.
                    if (!bucketMap.containsKey(bucketId) && bucket != null) {
                        folders.add(bucket);
                        bucketMap.put(bucketId, bucket);
                        thumbnailMap.put(bucketId, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getInt(idColumn)));
                    }

                    if (!counterMap.containsKey(bucketId)) {
                        counterMap.put(bucketId, 0);
                    }

                    counterMap.put(bucketId, counterMap.get(bucketId) + 1);
                }

                // Names are sorted rather than ids. Two buckets can share a name, so this list may
                // hold the same name twice.
                Collections.sort(folders);

                for (String folder : folders) {
                    // Removing the found key makes a repeated name resolve to its other bucket
                    // next time: with two buckets named Camera, the first lookup returns one id
                    // and the second the remaining one.
                    String key = getFirstKeyByValue(bucketMap, folder);
                    bucketMap.remove(key);
                    dirs.add(Album.builder()
                            .id(key)
                            .name(folder)
                            .coverUrl(thumbnailMap.get(key).toString())
                            .numberOfPhotos(counterMap.get(key))
                            .build());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return dirs;
    }

    /**
     * Linear scan that returns the key of the first entry whose value matches under
     * Objects.equals, or null if none does; HashMap iteration order decides which key is first.
     */
    private <T, E> T getFirstKeyByValue(Map<T, E> map, E value) {
        for (Map.Entry<T, E> entry : map.entrySet()) {
            if (Objects.equals(value, entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public Observable<PagedResult<String, List<Photo>>> photos(String albumId, String cursor, String sort) {
        // A null albumId lists JPEG images from every bucket.
        List<Photo> photos = getPhotosByDate(albumId);
        return Observable.just(new PagedResult<>(null, photos));
    }

    /**
     * Builds one Photo per row, with the content URI used as both the full and the thumbnail URL.
     * Unlike albums, rows here are not checked with isSupportedMimeType.
     */
    private List<Photo> getPhotosByDate(final String bucketId) {
        final String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT
        };

        List<Photo> photos = new ArrayList<>();

        String selection;
        String[] selectionArgs;
        // Selection and arguments are chosen together so the placeholders and values stay matched.
        if (bucketId != null) {
            selectionArgs = new String[]{MIME_IMAGE_JPEG, bucketId};
            selection = ALBUM_ID_SELECTION;
        } else {
            selectionArgs = new String[]{MIME_IMAGE_JPEG};
            selection = MIME_SELECTION;
        }

        final String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);
            if (cursor != null) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
                int widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH);
                int heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT);
                while (cursor.moveToNext()) {
                    // The _ID is read as an int before it is appended to the images content URI.
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getInt(idColumn));
                    // Multiplying by 1000 gives milliseconds, so 90 becomes 90000.
                    long date = cursor.getLong(dateColumn) * 1000; // date modified is in seconds
                    int width = cursor.getInt(widthColumn);
                    int height = cursor.getInt(heightColumn);
                    photos.add(Photo.builder()
                            .url(uri.toString())
                            .thumbnailUrl(uri.toString())
                            .dateModified(date)
                            .width(width)
                            .height(height)
                            .source(SOURCE)
                            .count(1)
                            .build());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return photos;
    }
}
