/*
 * View contract that adds a callback receiving every loaded collection point.
 */
package com.garlaro.empikfoto.ui.summary.map.empik;

import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.ui.summary.map.base.BaseMapView;

import java.util.ArrayList;

public interface EmpikMapView extends BaseMapView {

    void onCollectionPointSuccess(ArrayList<EmpikCollectionPointData> model);
}
