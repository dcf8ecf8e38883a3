/*
 * Declares paged photo and album lookups as RxJava Observables, each emitting a PagedResult keyed
 * by String and holding a list.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.domain.model.Album;
import com.garlaro.empikfoto.domain.model.PagedResult;
import com.garlaro.empikfoto.domain.model.Photo;

import java.util.List;

import rx.Observable;

public interface PhotosRepository {

    /**
     * Unlike albums, photos also takes a source name and a page size, with the size passed as a
     * String.
     */
    Observable<PagedResult<String, List<Photo>>> photos(String sourceName,
                                                        String nextPageToken,
                                                        String pageSize);

    Observable<PagedResult<String, List<Album>>> albums(String nextPageToken);
}
