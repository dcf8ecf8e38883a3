/*
 * Saves the presenter's request parameters, the boxed id and the calendar date, to a Bundle under
 * their field names and restores them from it. This lets a restarted mask request rebuild the same
 * call. A null bundle leaves both fields untouched.
 */
package com.garlaro.empikfoto.ui.calendar.fill;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.calendar.CalendarDate;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CalendarFillPresenter$$Icepick<T extends com.garlaro.empikfoto.ui.calendar.fill.CalendarFillPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.calendar.fill.CalendarFillPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mId = H.getBoxedInt(state, "mId");
    target.mCalendarDate = (CalendarDate) H.getParcelable(state, "mCalendarDate");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoxedInt(state, "mId", target.mId);
    H.putParcelable(state, "mCalendarDate", target.mCalendarDate);
  }
}
