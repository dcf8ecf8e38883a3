/*
 * ButterKnife binding for one shipping-method row. It finds the check mark, name, description,
 * icon and root layout in the row view, assigns them to the holder's fields, and routes clicks on
 * the root to onItemClick through a debouncing listener. unbind clears those fields and removes
 * the listener, and it may run only once.
 */
package com.garlaro.empikfoto.ui.summary.delivery_type;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class DeliveryTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryTypeAdapter.ViewHolder target;

  private View rootView;

  @UiThread
  public DeliveryTypeAdapter$ViewHolder_ViewBinding(final DeliveryTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.thick = Utils.findRequiredViewAsType(source, R.id.thick, "field 'thick'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.icons = Utils.findRequiredViewAsType(source, R.id.icons, "field 'icons'", ImageView.class);
    // The root is found once as a plain View for the click listener, then cast to RelativeLayout
    // for the field. The cast fails if the layout uses another view type there.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onItemClick'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", RelativeLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryTypeAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thick = null;
    target.name = null;
    target.description = null;
    target.icons = null;
    target.root = null;

    // Removing the listener drops its reference to the holder, so the row view no longer calls
    // back into it.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
