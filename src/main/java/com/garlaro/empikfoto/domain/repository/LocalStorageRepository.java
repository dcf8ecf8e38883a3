/*
 * Key-value store contract with save, delete, delete-all, existence checks and typed loads. A
 * Class argument handles plain types, and a Jackson TypeReference handles generic ones such as
 * List<BasketItem>.
 */
package com.garlaro.empikfoto.domain.repository;

import com.fasterxml.jackson.core.type.TypeReference;

public interface LocalStorageRepository {

    boolean saveObject(String key, Object object);

    boolean deleteObject(String key);

    boolean deleteAllObjects();

    <T> T loadObject(String key, Class<T> tClass);

    <T> T loadGenericsObject(String key, TypeReference<T> typeReference);

    <T> T loadGenericsObject(int key, TypeReference<T> typeReference);

    boolean objectExists(String key);
}
