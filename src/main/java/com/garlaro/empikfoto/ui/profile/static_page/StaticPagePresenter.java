/*
 * Loads a static page for StaticPageView. startStaticPage records the type key and starts
 * restartable 1, whose factory asks ProfileStaticPage for that page on the io scheduler and
 * delivers on the main thread. The first page or error goes to the view's onStaticPageSuccess or
 * onError.
 */
package com.garlaro.empikfoto.ui.profile.static_page;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.StaticPage;
import com.garlaro.empikfoto.domain.repository.ProfileStaticPage;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class StaticPagePresenter extends BasePresenter<StaticPageView> {

    /**
     * Page type keys; a key passed to startStaticPage reaches getStaticPage unchanged.
     */
    public static final String FAQ_PAGE = "faq";
    public static final String REGULATIONS_PAGE = "regulamin";
    public static final String CONTACT_PAGE = "kontakt_dok";
    public static final String PRIVACY_POLICY_PAGE = "polityka_prywatnosci";
    public static final String ABOUT_EMPIK_FOTO_PAGE = "o_empikfoto";

    private String mType;

    private final int STATIC_PAGE_RESTARTABLE_ID = 1;

    @Inject
    ProfileStaticPage mProfileStaticPage;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // restartableFirst hands over only the first emission, once a view is attached.
        restartableFirst(STATIC_PAGE_RESTARTABLE_ID,
                new Func0<Observable<StaticPage>>() {
                    @Override
                    public Observable<StaticPage> call() {

                        return mProfileStaticPage.getStaticPage(mType)
                                .toObservable()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                new Action2<StaticPageView, StaticPage>() {
                    @Override
                    public void call(StaticPageView view, StaticPage staticPage) {
                        // Unlike the password presenter, neither callback stops the restartable,
                        // so it stays started after delivery.
                        view.onStaticPageSuccess(staticPage);
                    }
                },
                new Action2<StaticPageView, Throwable>() {
                    @Override
                    public void call(StaticPageView view, Throwable error) {
                        view.onError(error);
                    }
                });
    }

    void startStaticPage(String type) {
        // The key must be stored before start, because the factory reads mType when it subscribes.
        mType = type;
        start(STATIC_PAGE_RESTARTABLE_ID);
    }
}
