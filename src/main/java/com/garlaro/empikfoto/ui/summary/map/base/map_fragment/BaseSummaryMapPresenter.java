package com.garlaro.empikfoto.ui.summary.map.base.map_fragment;

import com.garlaro.empikfoto.ui.base.BasePresenter;
import com.garlaro.empikfoto.ui.base.mobile_services_map.MapServiceLatLng;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BaseSummaryMapPresenter extends BasePresenter {
    /**
     * Default camera centre used by the map fragment at zoom 5; the fragment reads it through
     * package access.
     */
    static MapServiceLatLng POLAND = new MapServiceLatLng(52.131272, 19.153301);

    /**
     * Returns a new insertion-ordered map sorted by ascending value; e.g. {1=3.0, 2=1.5} becomes
     * {2=1.5, 1=3.0}. A null value throws during the sort, and the input map is left unchanged.
     */
    public Map<Integer, Float> sortByFloatValue(Map<Integer, Float> unsortedMap) {
        // 1. Convert Map to List of Map
        List<Map.Entry<Integer, Float>> list =
                new LinkedList<Map.Entry<Integer, Float>>(unsortedMap.entrySet());

        // 2. Sort list ascending by value
        Collections.sort(list, (o1, o2) -> (o1.getValue()).compareTo(o2.getValue()));

        // 3. Loop the sorted list and put it into a new insertion order Map LinkedHashMap
        Map<Integer, Float> sortedMap = new LinkedHashMap<Integer, Float>();
        for (Map.Entry<Integer, Float> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        return sortedMap;
    }
}
