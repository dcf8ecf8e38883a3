/*
 * Loads the home screen's promotion and category lists for a HomeView and answers a few yes/no
 * questions about the user. onCreate registers one restartable per list under a fixed ID, each
 * pairing an Observable factory with success and error callbacks on the view. getFrontPromotions
 * and getFrontCategories then start the matching restartable by that ID, so they rely on onCreate
 * having run first. The remaining methods read or clear user state through the injected storage,
 * session and settings objects.
 */
package com.garlaro.empikfoto.ui.shop.home;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.HomeCategory;
import com.garlaro.empikfoto.domain.model.HomePromotion;
import com.garlaro.empikfoto.domain.repository.HomeRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * The two IDs key separate restartables, so they must stay distinct or one registration would
     * collide with the other.
     */
    private static final int HOME_PROMOTIONS_RESTARTABLE_ID = 1;
    private static final int HOME_CATEGORIES_RESTARTABLE_ID = 2;

    @Inject
    UserStorage mUserStorage;
    @Inject
    UserSettings mUserSettings;
    @Inject
    UserSession mUserSession;
    @Inject
    HomeRepository mHomeRepository;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The factory builds a fresh repository Observable each time the restartable starts, and
        // the two actions route its result or failure to the matching HomeView callback.
        restartableLatestCache(HOME_PROMOTIONS_RESTARTABLE_ID,
            new Func0<Observable<List<HomePromotion>>>() {
                @Override
                public Observable<List<HomePromotion>> call() {
                    // subscribeOn moves the repository work onto IO threads while observeOn
                    // delivers the list to the view callbacks on the Android main thread.
                    return mHomeRepository.frontPromotions()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());
                }
            },
            new Action2<HomeView, List<HomePromotion>>() {
                @Override
                public void call(HomeView view, List<HomePromotion> promotions) {
                    view.onPromotionsSuccess(promotions);
                }
            },
            new Action2<HomeView, Throwable>() {
                @Override
                public void call(HomeView view, Throwable throwable) {
                    view.onPromotionsError(throwable);
                }
            }
        );

        // Same wiring as promotions, but for categories and under its own ID, so each list can be
        // started and can fail independently.
        restartableLatestCache(HOME_CATEGORIES_RESTARTABLE_ID,
            new Func0<Observable<List<HomeCategory>>>() {
                @Override
                public Observable<List<HomeCategory>> call() {
                    return mHomeRepository.frontCategories()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());
                }
            },
            new Action2<HomeView, List<HomeCategory>>() {
                @Override
                public void call(HomeView view, List<HomeCategory> categories) {
                    view.onCategoriesSuccess(categories);
                }
            },
            new Action2<HomeView, Throwable>() {
                @Override
                public void call(HomeView view, Throwable throwable) {
                    view.onCategoriesError(throwable);
                }
            }
        );
    }

    void getFrontPromotions() {
        start(HOME_PROMOTIONS_RESTARTABLE_ID);
    }

    void getFrontCategories() {
        start(HOME_CATEGORIES_RESTARTABLE_ID);
    }

    /**
     * Passes null to the storage setter, leaving clearing to UserStorage.
     */
    void clearStorage() {
        mUserStorage.setUserStorage(null);
    }

    /**
     * The decision rests entirely with the session, called with the fixed argument "1.10".
     */
    boolean shouldShowRateDialog() {
        return mUserSession.shouldShowRateDialog("1.10");
    }

    /**
     * Returns true only when the current language equals the settings' Polish shortcut;
     * getLanguage must not return null, since equals is called on its result.
     */
    boolean shouldShowMedallia() {
        return mUserSettings.getLanguage().equals(mUserSettings.getPlLanguageShortcut());
    }
}
