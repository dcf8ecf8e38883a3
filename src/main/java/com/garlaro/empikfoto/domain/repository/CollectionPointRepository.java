/*
 * Declares two Observable sources of pickup location data, one emitting EmpikCollectionPointData
 * lists and one emitting PolishPostCollectionPointData lists.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;

import java.util.ArrayList;

import rx.Observable;

public interface CollectionPointRepository {

    Observable<ArrayList<EmpikCollectionPointData>> getCollectionPoints();

    Observable<ArrayList<PolishPostCollectionPointData>> getPolishPostCollectionPoints();
}
