/*
 * Checks ViewBinderHelperFix, which ties swipe rows to item ids. With open-only-one set, opening a
 * second row closes the first. Saved states are kept by id rather than by view, so after a
 * restore, a view rebound to another id shows that id's open state. row() builds a
 * SwipeRevealLayout in code, the way inflation would.
 */
package com.garlaro.empikfoto.ui.basket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Basket swipe rows: only one row open at a time, and the open row survives a saved state even on
 * a reused view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewBinderHelperFixTest {

    private SwipeRevealLayout row() {
        SwipeRevealLayout layout = new SwipeRevealLayout(RuntimeEnvironment.getApplication());
        // The layout is built in code rather than inflated, so onFinishInflate is called by hand
        // once its two children are in place.
        layout.addView(new View(layout.getContext()));
        layout.addView(new View(layout.getContext()));
        layout.onFinishInflate();
        return layout;
    }

    @Test
    public void opensOnlyOneRowAndRestoresItById() {
        ViewBinderHelperFix helper = new ViewBinderHelperFix();
        helper.setOpenOnlyOne(true);
        SwipeRevealLayout first = row();
        SwipeRevealLayout second = row();
        helper.bind(first, "1");
        helper.bind(second, "2");

        first.open(false);
        second.open(false);
        // Both rows are bound to one helper with open-only-one set, so opening the second closed
        // the first.
        assertFalse(first.isOpened());

        Bundle state = new Bundle();
        helper.saveStates(state);
        ViewBinderHelperFix restored = new ViewBinderHelperFix();
        // A null Bundle goes in first and must be ignored without error before the real state is
        // restored.
        restored.restoreStates(null);
        restored.restoreStates(state);
        // The view that showed item 1 now shows item 2.
        restored.bind(first, "2");
        assertTrue(first.isOpened());
        restored.bind(second, "1");
        assertFalse(second.isOpened());
    }
}
