/*
 * Tests the drag-select adapter's bookkeeping (pick order, unselectable rows, saved state, the
 * listener's counts) and a real drag on a list that is measured and laid out in the test.
 */
package com.garlaro.empikfoto.ui.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomDragSelectRecyclerViewTest {

    /** Six rows of 100 px; row 2 (a header, say) cannot be selected. */
    static class Rows extends CustomDragSelectRecyclerViewAdapter<RecyclerView.ViewHolder> {
        /**
         * Every count the selection listener reports, in the order reported, so a test can see
         * when the listener fires and when it stays silent.
         */
        final List<Integer> counts = new ArrayList<>();

        Rows() {
            setSelectionListener(counts::add);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public int getItemCount() {
            return 6;
        }

        @Override
        public boolean isIndexSelectable(int index) {
            return index != 2;
        }
    }

    @Test
    public void selectionKeepsPickOrderRefusesUnselectableAndSurvivesState() {
        Rows rows = new Rows();
        rows.toggleSelected(4);
        rows.toggleSelected(0);
        // Index 2 is unselectable, so this call is refused and no count is reported for it.
        rows.setSelected(2, true);
        // Indices come back in pick order, 4 before 0, not sorted.
        assertArrayEquals(new Integer[]{4, 0}, rows.getSelectedIndices());
        assertFalse(rows.isIndexSelected(2));

        Bundle state = new Bundle();
        rows.saveInstanceState(state);
        rows.clearSelected();
        // After save, clear and restore, the pick order 4, 0 comes back as it was.
        rows.restoreInstanceState(state);
        assertArrayEquals(new Integer[]{4, 0}, rows.getSelectedIndices());

        rows.selectAll();
        // selectAll skips index 2, which gives 5 of the 6 rows.
        assertEquals(5, rows.getSelectedCount());
        // The two toggles report 1 and 2, clearSelected reports 0, and selectAll reports 5. The
        // refused setSelected and the restore report nothing.
        assertEquals(List.of(1, 2, 0, 5), rows.counts);
    }

    @Test
    public void dragSelectsTheRangeAndGivesBackWhatItLeaves() {
        Rows rows = new Rows();
        rows.toggleSelected(4);
        CustomDragSelectRecyclerView list = new CustomDragSelectRecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(rows);
        // A 600 px list holds the six 100 px rows exactly, so a touch at y falls on row y / 100.
        // For example, 450 is row 4.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 600);

        // The drag starts at row 1 and selects as it goes.
        list.setDragSelectActive(true, 1, true);
        touch(list, MotionEvent.ACTION_MOVE, 450);
        // Moving to row 4 selects rows 1 to 4 except row 2. Row 4 was already picked, so it keeps
        // first place, and 1 and 3 follow.
        assertArrayEquals(new Integer[]{4, 1, 3}, rows.getSelectedIndices());
        touch(list, MotionEvent.ACTION_MOVE, 150);
        touch(list, MotionEvent.ACTION_UP, 150);
        // Moving back to row 1 drops row 3, which the drag had added. Row 4 stays, because it was
        // selected before the drag began.
        assertArrayEquals(new Integer[]{4, 1}, rows.getSelectedIndices());

        // A drag from row 4 that deselects. Moving to row 1 clears 4 and 1, leaving nothing
        // selected.
        list.setDragSelectActive(true, 4, false);
        touch(list, MotionEvent.ACTION_MOVE, 150);
        touch(list, MotionEvent.ACTION_UP, 150);
        assertEquals(0, rows.getSelectedCount());
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // The touch is at x 50, inside the 100 px wide list, with down and event time both set to
        // now.
        MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
