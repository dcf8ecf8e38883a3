/*
 * Loads the orders through OrdersRepository and passes either the orders list or the error to the
 * attached OrderView. onCreate registers a restartable under ORDERS_RESTARTABLE_ID, and getOrders
 * starts it. With Nucleus restartableFirst, only the first emission is delivered, and delivery
 * waits until a view is attached.
 */
package com.garlaro.empikfoto.ui.profile.orders;

import android.content.Context;
import android.os.Bundle;

import com.garlaro.empikfoto.domain.repository.OrdersRepository;
import com.garlaro.empikfoto.ui.base.BasePresenter;
import com.garlaro.empikfoto.ui.profile.orders.models.OrderView;
import com.garlaro.empikfoto.ui.profile.orders.models.ResponseOrderMultiple;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class ProfileOrdersPresenter extends BasePresenter<OrderView> {
    public static final int ORDERS_RESTARTABLE_ID = 1;

    @Inject
    OrdersRepository mOrdersRepository;
    @Inject
    Context mContext;

    @Override
    protected void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(ORDERS_RESTARTABLE_ID,
                new Func0<Observable<ResponseOrderMultiple>>() {
                    @Override
                    public Observable<ResponseOrderMultiple> call() {
                        // The request runs on an IO thread and its result is passed to the main
                        // thread, where the view callbacks update the UI.
                        return mOrdersRepository.getOrders()
                                .toObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                },
                new Action2<OrderView, ResponseOrderMultiple>() {
                    @Override
                    public void call(OrderView orderView, ResponseOrderMultiple responseOrderMultiple) {
                        // Only the orders list from the response reaches the view.
                        orderView.onOrderSuccess(responseOrderMultiple.orders());
                    }
                },
                new Action2<OrderView, Throwable>() {
                    @Override
                    public void call(OrderView orderView, Throwable error) {
                        orderView.onOrderFailed(error);
                    }
                });
    }

    /**
     * Works only after onCreate has registered the restartable under this id.
     */
    public void getOrders() {
        start(ORDERS_RESTARTABLE_ID);
    }
}
