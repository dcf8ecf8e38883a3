/*
 * Checks a basket before the summary step and reports a restriction as an error Single. It first
 * looks for any item whose product the repository marks as forbidden for a point, then for a total
 * above 299.99.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.exceptions.SummaryRestrictionValidationException;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.repository.ProductsRepository;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import rx.Single;

public class SummaryUseCase {
    private final ProductsRepository mProductsRepository;

    @Inject
    public SummaryUseCase(ProductsRepository mProductsRepository) {
        this.mProductsRepository = mProductsRepository;
    }

    /**
     * Items are checked before the amount, so a basket with both problems fails with the (true,
     * false) exception only.
     */
    public Single<String> checkIfSummaryRestrictionOccurs(List<BasketItem> items, BigDecimal totalAmount) {
        for (BasketItem item : items) {
            if (mProductsRepository.isProductForbiddenForPoint(item.product()))
                return Single.error(new SummaryRestrictionValidationException(true, false));
        }
        // compareTo ignores scale, so 299.99 and 299.990 both pass, while 300.00 is greater and
        // fails.
        if (totalAmount.compareTo(BigDecimal.valueOf(299.99)) > 0) {
            return Single.error(new SummaryRestrictionValidationException(false, true));
        }
        // On success the Single emits null rather than a string.
        return Single.just(null);
    }
}
