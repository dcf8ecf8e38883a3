/*
 * Thin use case that hands calendar mask requests for a project and date straight to
 * CalendarRepository, adding no logic of its own.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.model.calendar.CalendarDate;
import com.garlaro.empikfoto.domain.model.calendar.CalendarMaskContainer;
import com.garlaro.empikfoto.domain.repository.CalendarRepository;

import javax.inject.Inject;

import rx.Single;

public class CalendarUseCase {

    private final CalendarRepository mCalendarRepository;

    @Inject
    public CalendarUseCase(CalendarRepository calendarRepository) {
        mCalendarRepository = calendarRepository;
    }

    /**
     * Returns the repository's Single unchanged, so errors and threading are whatever the
     * repository provides.
     */
    public Single<CalendarMaskContainer> getCalendarMasks(int projectId, CalendarDate calendarDate) {
        return mCalendarRepository.getCalendarMasks(projectId, calendarDate);
    }
}
