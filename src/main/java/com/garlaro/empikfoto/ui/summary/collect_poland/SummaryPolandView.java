/*
 * Callbacks the collection summary presenter uses to hand results to the screen, with a success
 * path and an error path for each of its two requests.
 */
package com.garlaro.empikfoto.ui.summary.collect_poland;

import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.ui.summary.BaseCreateOrderView;

import java.util.ArrayList;

public interface SummaryPolandView extends BaseCreateOrderView {
    void onCollectionPointError(Throwable error);

    void onCollectionPointSuccess(ArrayList<EmpikCollectionPointData> response);

    void onSummaryRestrictionSuccess();

    void onSummaryRestrictionError(Throwable error);
}
