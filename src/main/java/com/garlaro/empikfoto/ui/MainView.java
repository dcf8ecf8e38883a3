package com.garlaro.empikfoto.ui;

/**
 * View side of MainActivityPresenter.
 */
public interface MainView {

    /**
     * Called with the result of the app version check; message and url are null when no update is
     * asked for.
     */
    void onCheckUpdateSuccess(String message, String url);
}
