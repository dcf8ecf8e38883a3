/*
 * Checks a basket discount request and forwards it to DiscountRepository. Product ids and counts
 * must pass DiscountValidationUtils before the repository is called; otherwise an Observable error
 * comes back and no repository call is made.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.data.requests.DiscountRequest;
import com.garlaro.empikfoto.domain.exceptions.DiscountFormValidationException;
import com.garlaro.empikfoto.domain.model.BasketDiscountItem;
import com.garlaro.empikfoto.domain.repository.DiscountRepository;
import com.garlaro.empikfoto.domain.utils.DiscountValidationUtils;

import javax.inject.Inject;

import rx.Observable;

public class BasketUseCase {

    private final DiscountRepository mDiscountRepository;
    private final DiscountValidationUtils mDiscountValidationUtils;

    @Inject
    public BasketUseCase(DiscountValidationUtils discountValidationUtils,
                         DiscountRepository discountRepository) {
        mDiscountValidationUtils = discountValidationUtils;
        mDiscountRepository = discountRepository;
    }

    /**
     * Both validation failures raise the same DiscountFormValidationException(true); the id check
     * runs first, and a failed id check skips the count check.
     */
    public Observable<DiscountRequest> execute(BasketDiscountItem itemDiscountRequest) {
        if (!mDiscountValidationUtils.isProductIdValid(itemDiscountRequest.productId())) {
            return Observable.error(new DiscountFormValidationException(true));
        } else if (!mDiscountValidationUtils.isProductCountValid(itemDiscountRequest.productCount())) {
            return Observable.error(new DiscountFormValidationException(true));
        }

        // The id and count lists are copied into Integer arrays for the repository; toArray with a
        // zero-length array allocates one of the right size.
        return mDiscountRepository.checkDiscount(
                itemDiscountRequest.total(),
                itemDiscountRequest.promoCode(),
                itemDiscountRequest.productId().toArray(new Integer[0]),
                itemDiscountRequest.productCount().toArray(new Integer[0])
        );
    }
}
