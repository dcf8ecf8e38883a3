/*
 * Declares two Observable feeds, one emitting a list of HomeCategory values and one emitting a
 * list of HomePromotion values.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.domain.model.HomeCategory;
import com.garlaro.empikfoto.domain.model.HomePromotion;

import java.util.List;

import rx.Observable;

public interface HomeRepository {

    Observable<List<HomeCategory>> frontCategories();

    Observable<List<HomePromotion>> frontPromotions();
}
