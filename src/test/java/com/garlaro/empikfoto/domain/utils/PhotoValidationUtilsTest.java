package com.garlaro.empikfoto.domain.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhotoValidationUtilsTest {

    @Test
    public void onlyJpegIsAccepted() {
        PhotoValidationUtils utils = new PhotoValidationUtils();
        assertTrue(utils.isSupportedMimeType("image/jpeg"));
        assertFalse(utils.isSupportedMimeType("image/png"));
        assertFalse(utils.isSupportedMimeType(null));
    }
}
