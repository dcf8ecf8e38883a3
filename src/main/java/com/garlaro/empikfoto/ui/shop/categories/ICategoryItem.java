/*
 * Common contract for category pages: position, root view, binding release and back-press
 * handling.
 */
package com.garlaro.empikfoto.ui.shop.categories;

import android.view.View;

public interface ICategoryItem {
    void reset();

    int getPosition();

    View getRootView();

    boolean onBackPressed();
}
