/*
 * An unchecked exception for when the photo repository requires authorisation. It can hold the
 * triggering exception in a private field that is separate from the standard cause.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class PhotosRepositoryAuthRequiredException extends RuntimeException {

    private Exception mSourceException;

    public PhotosRepositoryAuthRequiredException() {

    }

    public PhotosRepositoryAuthRequiredException(Exception e) {
        mSourceException = e;
    }
}
