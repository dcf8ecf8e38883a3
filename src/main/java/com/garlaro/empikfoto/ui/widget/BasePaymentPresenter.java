/*
 * Builds the payment request passed to the payment library from order data. createPayment sets the
 * amount, a description made from a format and the control string, and the currency, then fills a
 * sender-information map from invoice data when present or from the address otherwise, adding
 * email and phone on top. Each field goes in only when non-null, so the map holds just the known
 * values.
 */
package com.garlaro.empikfoto.ui.widget;

import androidx.collection.ArrayMap;

import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.math.BigDecimal;
import java.util.Map;

import javax.inject.Inject;

import pl.syvelia.paymentsmobile.dotpay.model.PaymentInformation;

public class BasePaymentPresenter<ViewType> extends BasePresenter<ViewType> {

    /**
     * Keys of the sender-information map, shared by both fillers so invoice and address data
     * produce the same shape.
     */
    private static final String DOTPAY_FIRSTNAME = "firstname";
    private static final String DOTPAY_LASTNAME = "lastname";
    private static final String DOTPAY_STREET = "street";
    private static final String DOTPAY_STREET_NUMBER = "street_n1";
    private static final String DOTPAY_FLAT_NUMBER = "street_n2";
    private static final String DOTPAY_POST_CODE = "postcode";
    private static final String DOTPAY_CITY = "city";
    private static final String DOTPAY_EMAIL = "email";
    private static final String DOTPAY_PHONE = "phone";

    /**
     * Set by the members injector in this package, which needs the field to be non-private.
     */
    @Inject
    UserSettings mUserSettings;

    public PaymentInformation createPayment(String paymentUrl, Address address, InvoiceData invoiceData, String email, BigDecimal price, String control, String currency, String descriptionFormat, String defaultPhoneNumber) {
        // The description is descriptionFormat with control substituted, e.g. a format of "Order
        // %s" with control 123 gives "Order 123"; the price goes in as a double.
        PaymentInformation paymentInformation = new PaymentInformation(paymentUrl, price.doubleValue(), String.format(descriptionFormat, control), currency);

        ArrayMap<String, String> senderInfo = new ArrayMap<>();
        // Invoice data takes precedence for names and postal details; when invoiceData is null the
        // address must be non-null, because its fields are read directly.
        if (invoiceData != null) {
            senderInfo.putAll(fillSenderDataByInvoice(invoiceData));
        } else {
            senderInfo.putAll(fillSenderDataByAddress(address));
        }

        if (email != null) {
            senderInfo.put(DOTPAY_EMAIL, email);
        }

        // The address phone wins even when invoice data filled the rest; defaultPhoneNumber is
        // used only when the address or its phone is missing, and with neither the key is left
        // out.
        if (address != null && address.phoneNumber() != null) {
            senderInfo.put(DOTPAY_PHONE, address.phoneNumber());
        } else if (defaultPhoneNumber != null) {
            senderInfo.put(DOTPAY_PHONE, defaultPhoneNumber);
        }
        paymentInformation.setSenderInformation(senderInfo);
        paymentInformation.setControl(control);
        return paymentInformation;
    }

    /**
     * Copies each non-null invoice field under its key; null fields are omitted rather than mapped
     * to null.
     */
    private Map<String, String> fillSenderDataByInvoice(InvoiceData invoiceData) {
        ArrayMap<String, String> senderInfo = new ArrayMap<>();

        if (invoiceData.name() != null) {
            senderInfo.put(DOTPAY_FIRSTNAME, invoiceData.name());
        }
        if (invoiceData.surname() != null) {
            senderInfo.put(DOTPAY_LASTNAME, invoiceData.surname());
        }
        if (invoiceData.street() != null) {
            senderInfo.put(DOTPAY_STREET, invoiceData.street());
        }
        if (invoiceData.streetNum() != null) {
            senderInfo.put(DOTPAY_STREET_NUMBER, invoiceData.streetNum());
        }
        if (invoiceData.flatNum() != null) {
            senderInfo.put(DOTPAY_FLAT_NUMBER, invoiceData.flatNum());
        }
        if (invoiceData.postalCode() != null) {
            senderInfo.put(DOTPAY_POST_CODE, invoiceData.postalCode());
        }
        if (invoiceData.city() != null) {
            senderInfo.put(DOTPAY_CITY, invoiceData.city());
        }
        return senderInfo;
    }

    /**
     * Same mapping as fillSenderDataByInvoice, read from the address.
     */
    private Map<String, String> fillSenderDataByAddress(Address address) {
        ArrayMap<String, String> senderInfo = new ArrayMap<>();

        if (address.name() != null) {
            senderInfo.put(DOTPAY_FIRSTNAME, address.name());
        }
        if (address.surname() != null) {
            senderInfo.put(DOTPAY_LASTNAME, address.surname());
        }
        if (address.street() != null) {
            senderInfo.put(DOTPAY_STREET, address.street());
        }
        if (address.streetNum() != null) {
            senderInfo.put(DOTPAY_STREET_NUMBER, address.streetNum());
        }
        if (address.flatNum() != null) {
            senderInfo.put(DOTPAY_FLAT_NUMBER, address.flatNum());
        }
        if (address.postalCode() != null) {
            senderInfo.put(DOTPAY_POST_CODE, address.postalCode());
        }
        if (address.city() != null) {
            senderInfo.put(DOTPAY_CITY, address.city());
        }
        return senderInfo;
    }

}
