/*
 * View contract for the collection point map: BaseMapView plus a callback that receives the loaded
 * point list.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post;

import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;
import com.garlaro.empikfoto.ui.summary.map.base.BaseMapView;

import java.util.ArrayList;

public interface PolishPostMapView extends BaseMapView {
    public void onCollectionPointSuccess(ArrayList<PolishPostCollectionPointData> cp);
}
