/*
 * Fetches one order and that order's PayPal link from OrdersRepository and sends each result or
 * error to the view. Both requests are restartables that read mOrderId when they start, run on an
 * io thread and reply on the main thread. The two language checks tell the view which payment path
 * applies. getEmail passes the session's address through.
 */
package com.garlaro.empikfoto.ui.profile.orders.details;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.exceptions.PaymentPendingException;
import com.garlaro.empikfoto.domain.repository.OrdersRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.widget.BasePaymentPresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one order and its PayPal link; the DotPay payment itself is built by
 * BasePaymentPresenter.createPayment.
 */
public class ProfileOrderDetailsPresenter extends BasePaymentPresenter<OrderDetailsView> {

    /**
     * Keys for the two restartables; the start calls and the registrations in onCreate must use
     * the same values.
     */
    private static final int ORDER_RESTARTABLE_ID = 1;
    private static final int PAY_PAL_LINK_RESTARTABLE_ID = 2;

    @Inject
    UserSession mUserSession;
    @Inject
    OrdersRepository mOrdersRepository;
    @Inject
    UserSettings mUserSettings;

    /**
     * Read by both restartables when they start, so getOrder and getOrderPayPalLink set it first.
     */
    private Integer mOrderId;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // restartableFirst takes only the first emission, so one start yields either one order or
        // one error.
        restartableFirst(ORDER_RESTARTABLE_ID,
                () -> mOrdersRepository.getOrder(mOrderId)
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                (view, response) -> view.onOrderSuccess(response.order()),
                (view, error) -> view.onOrderFailed(error));

        restartableFirst(PAY_PAL_LINK_RESTARTABLE_ID,
                () -> mOrdersRepository.getPayPalLink(mOrderId)
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                (view, response) -> view.onGetPayPalLinkSuccess(response.msg(), response.link()),
                (view, error) -> {
                    // The repository rethrows the checked PaymentPendingException wrapped in a
                    // RuntimeException, so the cause is checked as well.
                    if (error instanceof PaymentPendingException
                            || error.getCause() instanceof PaymentPendingException) {
                        view.onPaymentPending();
                    } else {
                        view.onGetPayPalLinkError(error);
                    }
                });
    }

    void getOrder(Integer orderId) {
        mOrderId = orderId;
        start(ORDER_RESTARTABLE_ID);
    }

    /**
     * Shares mOrderId with getOrder; the latest call decides which order both restartables read on
     * their next start.
     */
    void getOrderPayPalLink(Integer orderId) {
        mOrderId = orderId;
        start(PAY_PAL_LINK_RESTARTABLE_ID);
    }

    /**
     * PayPal is used only for the English language, as in the summary screens.
     */
    boolean isPalPayUsedAsPayment() {
        return mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut());
    }

    /**
     * DotPay is used for pl, cs and sk, so it never overlaps with PayPal.
     */
    boolean isDotPayUsedAsPayment() {
        // For example, a language of cs makes this true and isPalPayUsedAsPayment false; a
        // language outside the four shortcuts makes both false.
        return mUserSettings.getLanguage().equals(mUserSettings.getPlLanguageShortcut())
                || mUserSettings.getLanguage().equals(mUserSettings.getCsLanguageShortcut())
                || mUserSettings.getLanguage().equals(mUserSettings.getSkLanguageShortcut());
    }

    String getEmail() {
        // Read from the session on each call, not cached here.
        return mUserSession.getEmail();
    }
}
