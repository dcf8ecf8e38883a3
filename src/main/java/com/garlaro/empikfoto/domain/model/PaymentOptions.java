/*
 * The two payment methods on offer: credit card or transfer.
 */
package com.garlaro.empikfoto.domain.model;

public enum PaymentOptions {
    CREDIT_CARD, TRANSFER
}
