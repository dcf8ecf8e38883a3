/*
 * Runs two background requests for the collection summary screen, a collection point list and a
 * basket restriction check, and routes each result to the attached SummaryPolandView. onCreate
 * registers both requests as restartables, and a request only fires when restrictionUseCase or
 * getCollectionPoint starts it by id. The work runs on the io scheduler, and results arrive on the
 * main thread.
 */
package com.garlaro.empikfoto.ui.summary.collect_poland;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.SummaryUseCase;
import com.garlaro.empikfoto.ui.summary.BaseSummaryPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SummaryPolandPresenter extends BaseSummaryPresenter<SummaryPolandView> {

    private static final String POINTS_KEY = SummaryPolandPresenter.class.getSimpleName() + "EmpikPoints";
    /**
     * start and stop look up restartables by these ids, so the ids must differ from each other and
     * from any id the base presenter registers.
     */
    private static final int RESTRICTION_RESTARTABLE_ID = 4;
    private static final int RESTARTABLE_COLLECTION_POINT_ID = 5;

    @Inject UserSettings mUserSettings;
    @Inject SummaryUseCase mSummaryUseCase;

    // basket state checked for restrictions, e.g. products not available for the chosen shipping method
    ArrayList<BasketItem> mBasketItems;
    BigDecimal mOrderValue;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        if(savedState != null) {
            mBasketItems = restoreBasketItemsState();
        }

        // Latest-cache mode hands the last list to a view that re-attaches. Both handlers call
        // stop, which ends the restartable so it is not re-run after the presenter is recreated.
        restartableLatestCache(RESTARTABLE_COLLECTION_POINT_ID, () -> mSummaryRepository.getCollectionPoints().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()),
                (SummaryPolandView view, ArrayList<EmpikCollectionPointData> response) -> {
                    view.onCollectionPointSuccess(response);
                    stop(RESTARTABLE_COLLECTION_POINT_ID);
                },
                (SummaryPolandView view, Throwable error) -> {
                    view.onCollectionPointError(error);
                    stop(RESTARTABLE_COLLECTION_POINT_ID);
                }
        );

        // restartable for checking restrictions
        restartableFirst(RESTRICTION_RESTARTABLE_ID, () -> mSummaryUseCase.checkIfSummaryRestrictionOccurs(mBasketItems, mOrderValue).toObservable().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()),
                (view, success) -> {
                    view.onSummaryRestrictionSuccess();
                    stop(RESTRICTION_RESTARTABLE_ID);
                },
                (SummaryPolandView view, Throwable error) -> {
                    view.onSummaryRestrictionError(error);
                    stop(RESTRICTION_RESTARTABLE_ID);
                }
        );
    }

    void restrictionUseCase(ArrayList<BasketItem> basketItems, BigDecimal orderValue){
        // Both fields are set before start because the factory lambda reads them when the
        // restartable starts, not when onCreate registered it.
        mBasketItems = basketItems;
        mOrderValue = orderValue;
        start(RESTRICTION_RESTARTABLE_ID);
    }


    void getCollectionPoint(){
        start(RESTARTABLE_COLLECTION_POINT_ID);
    }
}
