/*
 * A RecyclerView with only the code constructor. Its findChildViewUnder override just passes the
 * call on to RecyclerView's own lookup.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DummyRecyclerView extends RecyclerView {

    public DummyRecyclerView(Context context) {
        super(context);
    }

    @Override
    public View findChildViewUnder(float x, float y) {
        return super.findChildViewUnder(x, y);
    }
}
