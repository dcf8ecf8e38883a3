/*
 * Declares a Single that yields the CalendarMaskContainer for a year, taking an existing
 * CalendarDate alongside it.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.domain.model.calendar.CalendarDate;
import com.garlaro.empikfoto.domain.model.calendar.CalendarMaskContainer;

import rx.Single;

public interface CalendarRepository {

    Single<CalendarMaskContainer> getCalendarMasks(Integer year, CalendarDate existingCalendarDates);
}
