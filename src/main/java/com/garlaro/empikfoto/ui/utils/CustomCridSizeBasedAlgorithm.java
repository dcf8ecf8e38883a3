/*
 * Clusters map items with the library's grid algorithm, its cell size lowered to GRID_SIZE: items
 * are grouped only when they fall in the same cell, so smaller cells split groups earlier.
 */
package com.garlaro.empikfoto.ui.utils;

import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.algo.GridBasedAlgorithm;

/**
 * Grid clustering for the collection point maps with a finer grid than the library's default of
 * 100, so points in one town stay apart sooner when zooming in.
 */
public class CustomCridSizeBasedAlgorithm<T extends ClusterItem> extends GridBasedAlgorithm<T> {

    /**
     * Cell size in density-independent map units at the current zoom.
     */
    private static final int GRID_SIZE = 60;

    public CustomCridSizeBasedAlgorithm() {
        setMaxDistanceBetweenClusteredItems(GRID_SIZE);
    }
}
