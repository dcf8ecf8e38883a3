/*
 * ButterKnife binding for the connection screen. The constructor finds six views in the inflated
 * layout and assigns them to the fragment's fields, and unbind() releases them again. The mask
 * view is also kept in viewMask, so unbind() can remove its click listener after the fragment's
 * field has been cleared.
 */
package com.garlaro.empikfoto.ui.profile.settings.connection;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

/**
 * Binds the list, progress bar and the error panel with its mask; a tap on the mask closes the
 * panel.
 */
public class ProfileConnectionFragment_ViewBinding implements Unbinder {
  private ProfileConnectionFragment target;

  private View viewMask;

  public ProfileConnectionFragment_ViewBinding(final ProfileConnectionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id, or if the view has the wrong class.
    // The quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.profile_connections_list_view, "field 'mListView'", ListView.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.errorView = Utils.findRequiredView(source, R.id.root, "field 'errorView'");
    target.errorMmessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'errorMmessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mask, "field 'mask' and method 'onMaskClick'");
    target.mask = view;
    viewMask = view;
    // DebouncingOnClickListener ignores a tap that arrives while the previous one is still being
    // handled, so a quick double tap calls onMaskClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMaskClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileConnectionFragment target = this.target;
    // target is cleared before the fields, so a second unbind() throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mListView = null;
    target.mProgressBar = null;
    target.errorView = null;
    target.errorMmessage = null;
    target.mask = null;

    viewMask.setOnClickListener(null);
    viewMask = null;
  }
}
