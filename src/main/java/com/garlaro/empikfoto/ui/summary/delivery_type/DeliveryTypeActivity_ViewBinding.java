/*
 * ButterKnife binding for DeliveryTypeActivity. The constructor looks up the list, the progress
 * bar and the save button in the given view tree, stores the first two in the activity's fields,
 * and wires the button's click to onSaveClick through a debouncing listener. unbind reverses this
 * by clearing the fields and the listener.
 */
package com.garlaro.empikfoto.ui.summary.delivery_type;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class DeliveryTypeActivity_ViewBinding implements Unbinder {
  private DeliveryTypeActivity target;

  private View saveView;

  @UiThread
  public DeliveryTypeActivity_ViewBinding(DeliveryTypeActivity target) {
    // The one-argument form searches the whole window decor view of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryTypeActivity_ViewBinding(final DeliveryTypeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or has the wrong type, so the layout must contain
    // all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryTypeActivity target = this.target;
    // A second unbind fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
