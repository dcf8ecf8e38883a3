/*
 * Manages a scratch folder named tempImages inside the app's internal files directory.
 * getTempFileForPhotoSaving creates a new, uniquely named file there, and removeTempPhotoFiles
 * clears Glide's in-memory cache before deleting the folder's entries. Both get the folder from
 * getTempDirectory, so they agree on where it is.
 */
package com.garlaro.empikfoto.data.repository;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.garlaro.empikfoto.domain.repository.LocalFilesRepository;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class LocalFilesRepositoryImpl implements LocalFilesRepository {

    private final static String TMP_IMAGES_DIR = "/tempImages/";
    private final Context mContext;

    @Inject
    public LocalFilesRepositoryImpl(Context context) {
        mContext = context;
    }

    @Override
    public File getTempFileForPhotoSaving() {
        final File tmpDir = getTempDirectory();
        tmpDir.mkdir();

        File tmpFile = null;
        try {
            // With a null suffix, File.createTempFile appends ".tmp". On IOException the stack
            // trace is printed and null is returned, so callers must check for null.
            tmpFile = File.createTempFile("photo" + System.currentTimeMillis(),
                                          null,
                                          tmpDir);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return tmpFile;
    }

    @Override
    public void removeTempPhotoFiles() {
        Glide.get(mContext).clearMemory();

        final File tempDirectory = getTempDirectory();

        String[] children = tempDirectory.list();
        // list() returns null when the folder does not exist yet or cannot be read, and then there
        // is nothing to delete.
        if (children == null) {
            return;
        }

        for (int i = 0; i < children.length; i++) {
            // Only direct entries are deleted and failed deletions are not reported. The folder
            // itself is kept.
            new File(tempDirectory, children[i]).delete();
        }
    }

    //region HELPER METHODS
    private File getTempDirectory() {
        return new File(mContext.getFilesDir() + TMP_IMAGES_DIR);
    }
    //endregion
}
