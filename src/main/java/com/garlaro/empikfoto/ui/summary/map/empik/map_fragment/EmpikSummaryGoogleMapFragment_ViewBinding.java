/*
 * Binds the fragment's save button. The constructor binds the base views first, then looks up the
 * required save view and forwards debounced clicks to onSaveClick. unbind throws if called a
 * second time; otherwise it detaches the click listener and drops both references before unbinding
 * the base views.
 */
package com.garlaro.empikfoto.ui.summary.map.empik.map_fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryGoogleMapFragment_ViewBinding;

public class EmpikSummaryGoogleMapFragment_ViewBinding extends BaseSummaryGoogleMapFragment_ViewBinding {

    private EmpikSummaryGoogleMapFragment target;
    private View saveView;

    public EmpikSummaryGoogleMapFragment_ViewBinding(final EmpikSummaryGoogleMapFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the layout lacks the save view, naming the bound method in the error.
        view = Utils.findRequiredView(source, R.id.summary_map_point_save, "method 'onSaveClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onSaveClick();
          }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        saveView.setOnClickListener(null);
        saveView = null;

        super.unbind();
    }
}
