/*
 * Fetches calendar mask previews for a calendar id and a start date from the main API. It adds the
 * user's current API language and the injected API version as path segments. The Singleton
 * annotation lets one instance be shared wherever its scope allows.
 */
package com.garlaro.empikfoto.data;

import com.garlaro.empikfoto.domain.model.calendar.CalendarDate;
import com.garlaro.empikfoto.domain.model.calendar.CalendarMaskContainer;
import com.garlaro.empikfoto.domain.repository.CalendarRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Single;

@Singleton
public class CalendarRepositoryImpl implements CalendarRepository {

    private final EmpikMainAPIService mEmpikMainApiService;
    private final String mApiVersion;
    private final UserSettings mUserSettings;

    @Inject
    public CalendarRepositoryImpl(EmpikMainAPIService empikAPIService, @Named("apiVersion") String apiVersion, UserSettings userSettings) {
        mEmpikMainApiService = empikAPIService;
        mApiVersion = apiVersion;
        mUserSettings = userSettings;
    }

    @Override
    public Single<CalendarMaskContainer> getCalendarMasks(Integer calendarId, CalendarDate calendarDate) {
        // The language is read from UserSettings on each call, so a changed setting applies to the
        // next request. calendarDate must be non-null; its getDateFormat string becomes the
        // calendar_begin_date query value.
        return mEmpikMainApiService.getCalendarMasks(mUserSettings.getApiLanguage(), mApiVersion, calendarId, calendarDate.getDateFormat());
    }
}
