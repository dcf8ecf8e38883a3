/*
 * Treats the set of open item ids as the truth, because RecyclerView hands the same row view to
 * different items. bind is called for every row as it is bound: it registers the view under the
 * id, applies the stored state without animation, and installs a listener that updates the set
 * when the user opens or closes the row. restoreStates replaces the set and reapplies it to every
 * view still registered, and saveStates writes a copy of it out.
 */
package com.garlaro.empikfoto.ui.basket;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the open or closed state of swipe rows by item id while RecyclerView reuses their views,
 * optionally lets only one row be open, and saves the open ids in a Bundle. The "fix" over the
 * usual helper: a null Bundle on restore (a fresh fragment) is ignored instead of throwing.
 */
public class ViewBinderHelperFix {

    /**
     * saveStates and restoreStates must use this same key for the open ids to come back.
     */
    private static final String BUNDLE_KEY_OPEN_IDS = "ViewBinderHelperFix_openIds";

    /**
     * Open ids may include items that have no bound view at the moment; mLayouts holds at most one
     * view per id.
     */
    private final Set<String> mOpenIds = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, SwipeRevealLayout> mLayouts = new HashMap<>();
    private boolean mOpenOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        mOpenOnlyOne = openOnlyOne;
    }

    /**
     * Ties a (possibly reused) row view to an item id and shows that item's stored state at once.
     */
    public void bind(SwipeRevealLayout swipeLayout, String id) {
        // A reused view may still be registered under the id of the item it showed before.
        mLayouts.values().remove(swipeLayout);
        // put replaces any view still registered for this id, so each id and each view appear at
        // most once.
        mLayouts.put(id, swipeLayout);

        // The listener is removed first so that the open or close below, which calls setOpened,
        // neither changes mOpenIds nor closes other rows.
        swipeLayout.setSwipeListener(null);
        if (mOpenIds.contains(id)) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
        // Each listener captures its own id, so a recycled view reports under the item it was last
        // bound to.
        swipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onOpened(SwipeRevealLayout view) {
                if (mOpenOnlyOne) {
                    // Must come before the add, since closeOthers clears the whole set and would
                    // otherwise drop this id too.
                    closeOthers(id);
                }
                mOpenIds.add(id);
            }

            @Override
            public void onClosed(SwipeRevealLayout view) {
                mOpenIds.remove(id);
            }
        });
    }

    public void saveStates(Bundle outState) {
        if (outState == null) {
            return;
        }
        // Copied into an ArrayList, which is what Bundle stores; the order follows the set's
        // iteration, not the order in which rows were opened.
        outState.putStringArrayList(BUNDLE_KEY_OPEN_IDS, new ArrayList<>(mOpenIds));
    }

    public void restoreStates(Bundle inState) {
        if (inState == null) {
            return;
        }
        ArrayList<String> openIds = inState.getStringArrayList(BUNDLE_KEY_OPEN_IDS);
        // A Bundle without the key leaves the current state untouched.
        if (openIds == null) {
            return;
        }
        mOpenIds.clear();
        mOpenIds.addAll(openIds);
        // Views that are still bound are updated at once instead of waiting for their next bind.
        for (Map.Entry<String, SwipeRevealLayout> entry : mLayouts.entrySet()) {
            if (mOpenIds.contains(entry.getKey())) {
                entry.getValue().open(false);
            } else {
                entry.getValue().close(false);
            }
        }
    }

    private void closeOthers(String id) {
        // The loop runs over a copy of the map, so changes made from the close callbacks do not
        // affect the iteration.
        for (Map.Entry<String, SwipeRevealLayout> entry : new HashMap<>(mLayouts).entrySet()) {
            if (!entry.getKey().equals(id) && entry.getValue().isOpened()) {
                entry.getValue().close(true);
            }
        }
        // The closes above remove the ids of rows that are bound; clearing also drops open ids
        // that have no bound view, and the caller then adds the new id.
        mOpenIds.clear();
    }
}
