/*
 * Binds the calendar item view holder's fields to its item layout and clears them on unbind. The
 * image view must be present, while the name view is optional and stays null when the layout lacks
 * it, which is why the adapter null-checks it.
 */
package com.garlaro.empikfoto.ui.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomProductView;

public class CalendarItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarItemAdapter.ViewHolder target;

  public CalendarItemAdapter$ViewHolder_ViewBinding(CalendarItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", CustomProductView.class);
    target.mName = Utils.findOptionalViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
  }
}
