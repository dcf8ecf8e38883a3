/*
 * Single callback both progress wrappers call, only when the value changes.
 */
package com.garlaro.empikfoto.data.repository.empik;

/**
 * Receives the progress of one photo transfer, as a percentage from 0 to 100.
 */
public interface UploadProgressListener {

    void onRequestProgress(int progress);
}
