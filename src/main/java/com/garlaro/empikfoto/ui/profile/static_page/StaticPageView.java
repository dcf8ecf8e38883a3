/*
 * Callbacks through which StaticPagePresenter delivers a loaded page or a load error.
 */
package com.garlaro.empikfoto.ui.profile.static_page;

import com.garlaro.empikfoto.domain.model.StaticPage;

public interface StaticPageView {
    void onStaticPageSuccess(StaticPage staticPage);

    void onError(Throwable error);
}
