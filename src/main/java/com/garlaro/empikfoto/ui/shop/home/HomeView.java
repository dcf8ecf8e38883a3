/*
 * Callbacks through which HomePresenter hands the view each loaded list, or the error from loading
 * promotions or categories.
 */
package com.garlaro.empikfoto.ui.shop.home;

import com.garlaro.empikfoto.domain.model.HomeCategory;
import com.garlaro.empikfoto.domain.model.HomePromotion;

import java.util.List;

import nucleus.view.ViewWithPresenter;

interface HomeView extends ViewWithPresenter<HomePresenter> {
    void onPromotionsSuccess(List<HomePromotion> promotions);
    void onPromotionsError(Throwable e);
    void onCategoriesSuccess(List<HomeCategory> categories);
    void onCategoriesError(Throwable e);
}
