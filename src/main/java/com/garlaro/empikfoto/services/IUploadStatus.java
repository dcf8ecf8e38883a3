/*
 * Callback contract through which an upload reports its remaining time, progress, pause state, a
 * confirmation message and its final error or success.
 */
package com.garlaro.empikfoto.services;

public interface IUploadStatus {
    void updateTimeLeft(int timeLeftMinutes, int timeLeftSeconds);

    void onUploadProgress(int photoNumber, int totalPhotos, boolean paused, String confirmDialogMessage);

    void onAttachToService(int progress, int photoNumber, int totalPhotos, int timeLeftMinutes, boolean paused, String confirmDialogMessage);

    void onUploadError(Throwable t);

    void onUploadSuccess();
}
