/*
 * Binds the calendar date view holder's text field to the calendar_date view of an item layout and
 * clears it again on unbind. The view must exist in the layout, and unbind may run only once per
 * binding.
 */
package com.garlaro.empikfoto.ui.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class CalendarDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarDateAdapter.ViewHolder target;

  public CalendarDateAdapter$ViewHolder_ViewBinding(CalendarDateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDateText = Utils.findRequiredViewAsType(source, R.id.calendar_date, "field 'mDateText'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarDateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateText = null;
  }
}
