/*
 * Orders a map of integer keys by its float values from smallest to largest, returning a new map
 * and leaving the input unchanged.
 */
package com.garlaro.empikfoto.ui.summary.map.base.list_fragment;

import com.garlaro.empikfoto.ui.base.BasePresenter;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class BaseSummaryListPresenter extends BasePresenter {

    public Map<Integer, Float> sortByFloatValue(Map<Integer, Float> map) {
        List<Entry<Integer, Float>> list = new LinkedList<>(map.entrySet());
        // Collections.sort is stable, so equal values keep the input map's iteration order. A null
        // value would make compareTo throw.
        Collections.sort(list, (o1, o2) -> (o1.getValue()).compareTo(o2.getValue()));

        Map<Integer, Float> sortedMap = new LinkedHashMap<>();
        for (final Entry<Integer, Float> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;
    }

}
