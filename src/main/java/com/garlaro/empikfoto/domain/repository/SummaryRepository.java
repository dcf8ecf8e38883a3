/*
 * Extends CollectionPointRepository with user data loading and a summary check. The check maps a
 * basket discount item and a selected shipment id to an Observable DiscountRequest.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.data.requests.DiscountRequest;
import com.garlaro.empikfoto.domain.model.BasketDiscountItem;
import com.garlaro.empikfoto.domain.model.order.User;

import rx.Observable;

public interface SummaryRepository extends CollectionPointRepository {

    Observable<User> getUserData();

    Observable<DiscountRequest> checkSummaryInfo(BasketDiscountItem basketDiscountItem, Integer selectedShipmentId);
}
