/*
 * Lists the three upload states: uploaded, in progress, not uploaded.
 */
package com.garlaro.empikfoto.domain.model;

public enum UploadStatus {

    UPLOADED,
    IN_PROGRESS,
    NOT_UPLOADED

}
