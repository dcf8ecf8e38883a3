/*
 * Declares a single-value fetch of a StaticPage for a language string.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.domain.model.StaticPage;

import rx.Single;

public interface ProfileStaticPage {

    Single<StaticPage> getStaticPage(String language);
}
