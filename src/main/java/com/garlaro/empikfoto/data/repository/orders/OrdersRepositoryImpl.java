/*
 * Wraps the main shop API for order operations: listing orders, fetching one order, creating an
 * order and requesting a PayPal payment link. Every call attaches the user's API language, the API
 * version and the session token from the injected settings and session. createOrder first rebuilds
 * the order with a normalised shipping address and, for English only, a country code. createOrder
 * and getPayPalLink translate specific HTTP error bodies, parsed with the injected JSON mapper,
 * into domain exceptions. Any other error passes through unchanged.
 */
package com.garlaro.empikfoto.data.repository.orders;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.exceptions.OrderCollectionPointChangedException;
import com.garlaro.empikfoto.domain.exceptions.OrderShippingChangedException;
import com.garlaro.empikfoto.domain.exceptions.PaymentPendingException;
import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.domain.model.order.CreateOrder;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;
import com.garlaro.empikfoto.domain.model.order.OrderError;
import com.garlaro.empikfoto.domain.model.order.PaymentError;
import com.garlaro.empikfoto.domain.model.order.Shipping;
import com.garlaro.empikfoto.domain.model.order_response.CreateOrderResponse;
import com.garlaro.empikfoto.domain.repository.OrdersRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.profile.orders.models.ResponseOrderMultiple;
import com.garlaro.empikfoto.ui.profile.orders.models.ResponseOrderSingle;
import com.garlaro.empikfoto.ui.profile.orders.models.ResponsePayPalOrderLink;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.HttpException;

import rx.Single;
import rx.exceptions.Exceptions;

public class OrdersRepositoryImpl implements OrdersRepository {

    private EmpikMainAPIService mEmpikApiService;
    private UserSession mUserSession;
    private String mOs, mApiVersion;
    private UserSettings mUserSettings;
    private ObjectMapper mObjectMapper;

    /**
     * Values of OrderError.errorCode that the server returns with HTTP 412 to signal a changed
     * shipping option (1) or a changed collection point (2).
     */
    private static final int SHIPPING_ERROR_CODE = 1;
    private static final int SHIPPING_POINT_ERROR_CODE = 2;

    @Inject
    public OrdersRepositoryImpl(EmpikMainAPIService empikAPIService, @Named("apiVersion") String apiVersion, @Named("operatingSystemName") String operatingSystemName, UserSession userSession, UserSettings userSettings, @Named("json")ObjectMapper objectMapper){
        mUserSession = userSession;
        mEmpikApiService = empikAPIService;
        mApiVersion = apiVersion;
        mOs = operatingSystemName;
        mUserSettings = userSettings;
        mObjectMapper = objectMapper;
    }

    @Override
    public Single<ResponseOrderMultiple> getOrders() {
        // The API version is passed in two argument positions of the service call.
        return mEmpikApiService.getOrders(mUserSettings.getApiLanguage(), mApiVersion, mApiVersion, mUserSession.getToken(), mOs);
    }

    @Override
    public Single<CreateOrderResponse> createOrder(CreateOrder createOrder, String deviceId) {

        // The address's own country is reused unchanged as the country for the rebuilt shipping
        // address.
        String selectedCountry = createOrder.shipping().address().country();
        InvoiceData invoiceData = createOrder.invoice();

        Address shippingAddress = Address.create(createOrder.shipping().address(),
                selectedCountry
        );

        // Country code is sent only when the English language is selected
        String magicCountry = null;
        // Compares the full language setting with the English shortcut; for any other language the
        // code stays null and Shipping.create receives null.
        if (mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut())){
            magicCountry = mUserSettings.getLocation().countryCode();
        }

       Shipping shipping = Shipping.create(createOrder.shipping(), magicCountry, shippingAddress);
        // Builds a new order from the original plus the rebuilt shipping, keeping the original
        // invoice data.
        CreateOrder createOrder1 = CreateOrder.create(createOrder, shipping, invoiceData);

        // onErrorReturn never returns a value here: every path throws, so the Single always ends
        // in an error, either mapped or the original.
        return mEmpikApiService.createOrder(mUserSettings.getApiLanguage(), mApiVersion, createOrder1, mUserSession.getToken(), deviceId, mOs, mApiVersion)
                .onErrorReturn(throwable -> {
                    if (throwable instanceof HttpException) {
                        HttpException httpException = ((HttpException) throwable);

                        // Only HTTP 412 is inspected; e.g. a 412 whose body has errorCode 1
                        // becomes OrderShippingChangedException, 2 becomes
                        // OrderCollectionPointChangedException, and any other code falls through
                        // to rethrow the HttpException.
                        if (httpException.code() == 412) {
                            try {
                                // Reads the raw error body as text and parses it into OrderError
                                // with the injected mapper.
                                OrderError orderError = mObjectMapper.readValue(httpException.response().errorBody().string(), OrderError.class);

                                // The null check keeps a body without errorCode from reaching the
                                // comparisons; such a body falls through to the generic rethrow.
                                if ((orderError.errorCode() != null) && (orderError.errorCode().equals(SHIPPING_ERROR_CODE))) {
                                    throw Exceptions.propagate(new OrderShippingChangedException());
                                }else if ((orderError.errorCode() != null) && (orderError.errorCode().equals(SHIPPING_POINT_ERROR_CODE))){
                                    throw Exceptions.propagate(new OrderCollectionPointChangedException());
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                Exceptions.propagate(e);
                            }

                        }
                    }

                    // Exceptions.propagate rethrows runtime exceptions as they are and wraps
                    // checked ones in a RuntimeException, so the lambda can throw without
                    // declaring it.
                    throw Exceptions.propagate(throwable);
                });

    }

    @Override
    public Single<ResponsePayPalOrderLink> getPayPalLink(Integer orderId) {

        return mEmpikApiService.getOrderPayPalLink(mUserSettings.getApiLanguage(), mApiVersion,orderId, mUserSession.getToken())
                .onErrorReturn(throwable -> {
                    if (throwable instanceof HttpException) {
                        HttpException httpException = ((HttpException) throwable);

                        // Only HTTP 400 bodies are parsed, into PaymentError.
                        if (httpException.code() == 400){
                            try {
                                PaymentError paymentError = mObjectMapper.readValue(httpException.response().errorBody().string(), PaymentError.class);

                                // Matching ignores case, so "Payment Pending" or "PAYMENT PENDING"
                                // both become PaymentPendingException; any other message falls
                                // through to rethrow the original error.
                                if (paymentError.msg().toLowerCase().compareTo("payment pending") == 0) {
                                    throw Exceptions.propagate(new PaymentPendingException());
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                Exceptions.propagate(e);
                            }
                        }
                    }

                    throw Exceptions.propagate(throwable);
                });
    }

    @Override
    public Single<ResponseOrderSingle> getOrder(Integer orderId) {

        // The API version again fills two argument positions, here around the OS name.
        return mEmpikApiService.getOrder(mUserSettings.getApiLanguage(), mApiVersion, mUserSession.getToken(), orderId, mOs, mApiVersion);
    }
}
