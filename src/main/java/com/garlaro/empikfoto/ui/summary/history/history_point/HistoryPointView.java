/*
 * View contract for the point-history screen: one callback gets the loaded collection points, the
 * other gets the error that ended loading.
 */
package com.garlaro.empikfoto.ui.summary.history.history_point;

import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.ui.base.BaseGoogleApiClientView;

import java.util.ArrayList;

public interface HistoryPointView extends BaseGoogleApiClientView {

    void onCollectionPointSuccess(ArrayList<EmpikCollectionPointData> list);

    void onCollectionPointError(Throwable e);
}
