/*
 * Callback contract for calendar mask loading: for each request, the view receives either the
 * loaded mask list or the failure.
 */
package com.garlaro.empikfoto.ui.calendar.edit;

import com.garlaro.empikfoto.domain.model.CalendarMask;
import com.garlaro.empikfoto.ui.calendar.fill.CalendarFillPresenter;

import java.util.List;

import nucleus.view.ViewWithPresenter;

public interface CalendarEditView extends ViewWithPresenter<CalendarFillPresenter> {

    void onGetCalendarMaskSuccess(List<CalendarMask> calendarMasks);
    void onGetCalendarMaskError(Throwable error);
}
