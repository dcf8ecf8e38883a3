/*
 * Connects EndpointChooserActivity's view fields and click handlers to its layout, and undoes that
 * in unbind. The constructor looks up every view by id. It casts the two buttons and attaches
 * debouncing listeners that forward to onCopyClick and onGetConfigurationClick. unbind clears the
 * fields and listeners and may run only once per binding.
 */
package com.garlaro.empikfoto.ui.endpoint_chooser;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class EndpointChooserActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and doubles as the marker that the binding was already cleared.
   */
  private EndpointChooserActivity target;

  /**
   * Kept so that unbind can remove the listeners it attached.
   */
  private View copyView;
  private View getConfigurationView;

  @UiThread
  public EndpointChooserActivity_ViewBinding(EndpointChooserActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndpointChooserActivity_ViewBinding(final EndpointChooserActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing from the layout or has the wrong
    // type.
    target.uuid = Utils.findRequiredViewAsType(source, R.id.uuid, "field 'uuid'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onCopyClick'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", Button.class);
    copyView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.getConfiguration, "field 'getConfiguration' and method 'onGetConfigurationClick'");
    target.getConfiguration = Utils.castView(view, R.id.getConfiguration, "field 'getConfiguration'", Button.class);
    getConfigurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetConfigurationClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndpointChooserActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uuid = null;
    target.progress = null;
    target.copy = null;
    target.getConfiguration = null;
    target.toolbar = null;

    // Removing the listeners stops the views from keeping a reference to the cleared activity.
    copyView.setOnClickListener(null);
    copyView = null;
    getConfigurationView.setOnClickListener(null);
    getConfigurationView = null;
  }
}
