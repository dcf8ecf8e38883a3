/*
 * Declares session state: a token, an email and two stored times. It also covers a login check,
 * logout, a language reset, and per-key app-start counting that decides whether a rate dialog is
 * shown.
 */
package com.garlaro.empikfoto.domain.repository;

public interface UserSession {

    void setToken(String token);

    void setEmail(String email);

    void setProductTime(Long productTime);

    void setCollectionTime(Long collectionTime);

    Long getProductTime();

    Long getCollectionTime();

    String getEmail();

    String getToken();

    boolean isLoggedIn();

    void logOut();

    void onChangeLanguage();

    void increaseAppStarts(String rateDialogKey);

    boolean shouldShowRateDialog(String rateDialogKey);
}
