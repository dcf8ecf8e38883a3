/*
 * Presenter behind PayPalActivity that runs the injected PayPalUseCase with the four values from
 * PayPal's return URL and reports success or failure to PayPalView.
 */
package com.garlaro.empikfoto.ui.summary.paypal;

import com.garlaro.empikfoto.domain.usecases.PayPalUseCase;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the app's server to execute a payment the user approved on PayPal's page. The reply is
 * delivered once, to the attached view.
 */
public class PayPalPresenter extends BasePresenter<PayPalView> {

    @Inject
    PayPalUseCase payPalUseCase;

    void execute(String paymentId, String payerId, String token, String userToken) {
        // The call runs on the io scheduler and its result is observed on the main thread; the
        // success handler ignores the response string, while the error handler passes the
        // Throwable on to the view.
        add(payPalUseCase.execute(paymentId, payerId, token, userToken)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>deliverFirst())
                .subscribe(split(
                        (view, response) -> view.onPayPalExecuteSuccess(),
                        PayPalView::onPayPalExecuteError)));
    }
}
