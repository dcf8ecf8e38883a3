/*
 * View contract the connection presenter drives: results of the list load, disconnect notices by
 * type, and progress bar changes.
 */
package com.garlaro.empikfoto.ui.profile.settings.connection;

import java.util.ArrayList;

/**
 * Callbacks of the connections screen. Types use the ConnectedProfilesUseCase numbering: 0 the shop account,
 * 1 Facebook, 2 Google, 3 Instagram.
 */
public interface ProfileConnectionView extends BaseProfileView {

    /**
     * Called on the main thread, because the presenter observes the load on
     * AndroidSchedulers.mainThread().
     */
    void onConnectedProfilesListSuccess(ArrayList<ProfileConnectionItem> list);

    void onConnectedProfilesListError(Throwable e);

    void socialDisconnected(int type);

    void updateList();

    void showProgressBar();

    void hideProgressBar();
}
