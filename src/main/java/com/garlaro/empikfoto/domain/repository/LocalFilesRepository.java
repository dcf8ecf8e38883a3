/*
 * Hands out a temporary File for saving photos and removes those temporary photo files.
 */
package com.garlaro.empikfoto.domain.repository;

import java.io.File;

public interface LocalFilesRepository {
    File getTempFileForPhotoSaving();

    void removeTempPhotoFiles();
}
