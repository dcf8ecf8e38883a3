/*
 * Persists objects as JSON in the app's private internal files, and reads JSON from raw resources,
 * using an injected Jackson ObjectMapper. Loads check objectExists first, then open a stream and
 * let the mapper deserialize it. Saves open a private output stream that replaces any existing
 * file. Failures in opening, parsing or writing are logged through Timber and returned as null or
 * false instead of being thrown. The object operations are synchronized on the repository
 * instance, so reads, writes and deletes through it don't interleave.
 */
package com.garlaro.empikfoto.infrastructure;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class FileBasedLocalStorageRepository implements LocalStorageRepository
{

    private final Context mContext;
    private final ObjectMapper mObjectMapper;

    @Inject
    public FileBasedLocalStorageRepository(Context context, @Named("json") ObjectMapper objectMapper)
    {
        mContext = context;
        mObjectMapper = objectMapper;
    }

    //region io operations
    private InputStream createFileInputStream(String filename)
    {
        // Returns null instead of throwing when the file is missing or can't be opened.
        try
        {
            return mContext.openFileInput(filename);
        }
        catch (Exception e)
        {
            Timber.e(e, e.getMessage());
            return null;
        }
    }

    private InputStream createRawFileInputStream(int id)
    {
        // Opens a resource packaged under res/raw by its id; an unknown id throws
        // Resources.NotFoundException, which the caller below catches.
        return mContext.getResources().openRawResource(id);
    }

    /**
     * Deserializes a raw resource into a generic type such as a list of some class, which a plain
     * Class argument can't express; any failure gives null.
     */
    @Override
    public <T> T loadGenericsObject(int id, TypeReference<T> typeReference)
    {
        try
        {
            return mObjectMapper.readValue(createRawFileInputStream(id), typeReference);
        }
        catch (Exception e)
        {
            Timber.e(e, e.getMessage());
            return null;
        }
    }

    private OutputStream createFileOutputStream(String filename)
    {

        try
        {
            // MODE_PRIVATE creates or truncates the file, so a save replaces the old content
            // entirely rather than appending to it.
            return mContext.openFileOutput(filename, Context.MODE_PRIVATE);
        }
        catch (Exception e)
        {
            Timber.e(e, e.getMessage());
            return null;
        }
    }
    //endregion

    //region object operations

    @Override
    public synchronized <T> T loadObject(String filename, Class<T> valueType)
    {
        // Checking existence first makes a missing file return null quietly, without logging a
        // warning.
        if (!objectExists(filename))
            return null;

        try
        {
            return mObjectMapper.readValue(createFileInputStream(filename), valueType);
        }
        catch (Exception e)
        {
            // Parse failures here are logged as warnings, while the other operations log errors.
            Timber.w(e, e.getMessage());
            return null;
        }
    }

    @Override
    public synchronized <T> T loadGenericsObject(String filename, TypeReference<T> typeReference)
    {
        if (!objectExists(filename))
            return null;

        try
        {
            return mObjectMapper.readValue(createFileInputStream(filename), typeReference);
        }
        catch (Exception e)
        {
            Timber.e(e, e.getMessage());
            return null;
        }
    }

    @Override
    public synchronized boolean saveObject(String filename, Object object)
    {
        try
        {
            mObjectMapper.writeValue(createFileOutputStream(filename), object);
            // True only when the stream opened and the whole object serialized without an
            // exception.
            return true;
        }
        catch (Exception e)
        {
            Timber.e(e, e.getMessage());
            return false;
        }
    }

    @Override
    public synchronized boolean deleteObject(String filename)
    {
        // A file that is already absent counts as deleted, so deleting the same name twice still
        // returns true.
        return !objectExists(filename) || mContext.deleteFile(filename);
    }

    @Override
    public synchronized boolean deleteAllObjects()
    {
        // fileList covers every file in the app's private files directory, not only the ones
        // written by saveObject.
        String[] files = mContext.fileList();
        boolean result = true;

        for (String file : files)
        {
            final boolean r = mContext.deleteFile(file);
            // The loop keeps going after a failure so every file still gets a delete attempt; the
            // result is false if any delete failed, and true when the directory is empty.
            result = result && r;
        }

        return result;
    }

    @Override
    public synchronized boolean objectExists(String filename)
    {
        // getFileStreamPath resolves the name in the same private directory that openFileInput and
        // openFileOutput use.
        final File file = mContext.getFileStreamPath(filename);
        return file.exists();
    }
    //endregion
}
