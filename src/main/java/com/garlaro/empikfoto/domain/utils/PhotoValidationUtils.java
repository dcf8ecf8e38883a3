/*
 * Accepts a photo only when its MIME type equals "image/jpeg" exactly, so null, other types and
 * different letter case all fail.
 */
package com.garlaro.empikfoto.domain.utils;

import javax.inject.Inject;

public class PhotoValidationUtils {

    @Inject
    public PhotoValidationUtils(){

    }

    public boolean isSupportedMimeType(String mimeType) {
        return "image/jpeg".equals(mimeType);
    }
}
