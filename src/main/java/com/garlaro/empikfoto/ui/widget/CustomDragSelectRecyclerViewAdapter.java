/*
 * Keeps the selection as a list of positions without duplicates, in selection order, and reports
 * its size to one SelectionListener. Single changes go through setSelectedNoListener, which also
 * rebinds the changed row. Callers that change many rows, such as selectAll and
 * CustomDragSelectRecyclerView, fire the listener once at the end. The list can be saved to a
 * Bundle and restored from it.
 */
package com.garlaro.empikfoto.ui.widget;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.dragselectrecyclerview.IDragSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that keeps which positions are selected, in the order they were selected, and tells one
 * listener the new count after each change. CustomDragSelectRecyclerView selects ranges through it
 * while a drag is active.
 */
public abstract class CustomDragSelectRecyclerViewAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements IDragSelectAdapter {

    private static final String KEY_SELECTED_INDICES = "drag_select_selected_indices";

    public interface SelectionListener {
        void onDragSelectionChanged(int count);
    }

    /**
     * Lookups are linear in the selection size, since contains scans the list.
     */
    private final List<Integer> mSelectedIndices = new ArrayList<>();

    private SelectionListener mSelectionListener;

    public void setSelectionListener(SelectionListener selectionListener) {
        mSelectionListener = selectionListener;
    }

    /**
     * Tags the item view with its holder, so the drag can find the position under the finger.
     * Subclasses call this first from their own onBindViewHolder.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setTag(holder);
    }

    @Override
    public void setSelected(int index, boolean selected) {
        if (setSelectedNoListener(index, selected)) {
            fireSelectionListener();
        }
    }

    /**
     * Changes one position without telling the listener; a position that is not selectable is
     * never selected. Returns whether the selection changed.
     */
    public boolean setSelectedNoListener(int index, boolean selected) {
        if (selected && !isIndexSelectable(index)) {
            return false;
        }
        if (selected == mSelectedIndices.contains(index)) {
            return false;
        }
        if (selected) {
            mSelectedIndices.add(index);
        } else {
            // Integer.valueOf makes this remove by value; remove(int) would drop the element at
            // that list position instead.
            mSelectedIndices.remove(Integer.valueOf(index));
        }
        // Reached only on a real change, so unchanged rows are never rebound.
        notifyItemChanged(index);
        return true;
    }

    public void fireSelectionListener() {
        if (mSelectionListener != null) {
            mSelectionListener.onDragSelectionChanged(mSelectedIndices.size());
        }
    }

    public void toggleSelected(int index) {
        setSelected(index, !isIndexSelected(index));
    }

    public boolean isIndexSelected(int index) {
        return mSelectedIndices.contains(index);
    }

    @Override
    public boolean isIndexSelectable(int index) {
        return true;
    }

    /**
     * Selected positions in the order they were selected.
     */
    public Integer[] getSelectedIndices() {
        // A new array each call; changing it leaves the selection as it is.
        return mSelectedIndices.toArray(new Integer[0]);
    }

    public int getSelectedCount() {
        return mSelectedIndices.size();
    }

    public void selectAll() {
        boolean changed = false;
        for (int i = 0; i < getItemCount(); i++) {
            // setSelectedNoListener skips unselectable positions, and the listener fires once at
            // the end, only if something changed.
            changed |= setSelectedNoListener(i, true);
        }
        if (changed) {
            fireSelectionListener();
        }
    }

    public void clearSelected() {
        // Unlike selectAll, this always tells the listener, even when nothing was selected, and
        // rebinds every row.
        mSelectedIndices.clear();
        notifyDataSetChanged();
        fireSelectionListener();
    }

    public void saveInstanceState(Bundle outState) {
        // Stored as a new ArrayList because that is the type the Bundle takes.
        outState.putIntegerArrayList(KEY_SELECTED_INDICES, new ArrayList<>(mSelectedIndices));
    }

    /**
     * Puts back the selection saveInstanceState stored; the listener is not told.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        ArrayList<Integer> indices = savedInstanceState.getIntegerArrayList(KEY_SELECTED_INDICES);
        if (indices == null) {
            return;
        }
        mSelectedIndices.clear();
        // Restored positions are not checked against isIndexSelectable or the item count.
        mSelectedIndices.addAll(indices);
        notifyDataSetChanged();
    }
}
