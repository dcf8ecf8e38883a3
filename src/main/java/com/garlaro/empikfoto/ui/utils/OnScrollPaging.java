/*
 * Scroll listener that asks for the next page whenever the end of the list is near.
 */
package com.garlaro.empikfoto.ui.utils;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import rx.functions.Action0;

public class OnScrollPaging extends RecyclerView.OnScrollListener {

    private LinearLayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    private Action0 mRequestNext;

    public OnScrollPaging(LinearLayoutManager pLayoutManager, RecyclerView.Adapter pAdapter, Action0 pRequestNext) {
        mLayoutManager = pLayoutManager;
        mAdapter = pAdapter;
        mRequestNext = pRequestNext;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        final int threshold = 20;
        // A request fires when fewer than 60 items remain after the last fully visible one. For
        // example, 100 items with position 45 visible leaves 55, so it fires, and it fires again
        // on every scroll event while inside that window.
        if (mAdapter.getItemCount() - mLayoutManager.findLastCompletelyVisibleItemPosition() < threshold * 3) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mRequestNext.call();
                }
            });
        }
    }

}
