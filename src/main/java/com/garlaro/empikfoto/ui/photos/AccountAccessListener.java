package com.garlaro.empikfoto.ui.photos;

/**
 * Notifies when access to user's account is granted or if there's error
 */
public interface AccountAccessListener {

    /**
     * Notifies that access has been granted
     *
     * @param token   access token
     * @param storage source for photos
     */
    void onAccountAccessGranted(String token, String storage);

    /**
     * Notifies that there was error while trying to get access to user's account
     *
     * @param exception Exception that desribes the error
     */
    void onAccountAccessError(Throwable exception);
}
