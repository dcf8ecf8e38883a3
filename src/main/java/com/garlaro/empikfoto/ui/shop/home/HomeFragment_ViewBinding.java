/*
 * Sets the HomeFragment's list, error-hook and progress-bar fields from views found in a given
 * root view, and nulls them again on unbind.
 */
package com.garlaro.empikfoto.ui.shop.home;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source layout, so the layout must hold
        // all three views before the fragment can use these fields.
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
        target.mErrorHook = Utils.findRequiredView(source, R.id.error_hook, "field 'mErrorHook'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Unbind works only once; the stored target is nulled first, so a second call lands here
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.mErrorHook = null;
        target.mProgressBar = null;
    }
}
