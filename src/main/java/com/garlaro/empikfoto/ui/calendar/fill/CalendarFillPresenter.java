/*
 * Loads calendar masks for a product id and calendar date and passes them to the view, using a
 * Nucleus restartable so the request survives view detach and presenter recreation. onCreate
 * registers the restartable. getCalendarMasks stores the parameters in state fields and starts it,
 * and the factory reads those fields when it builds the observable. After success or failure is
 * delivered, the restartable is stopped so it does not run again on restore.
 */
package com.garlaro.empikfoto.ui.calendar.fill;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.calendar.CalendarDate;
import com.garlaro.empikfoto.domain.model.calendar.CalendarMaskContainer;
import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.domain.usecases.CalendarUseCase;
import com.garlaro.empikfoto.ui.base.BasePresenter;
import com.garlaro.empikfoto.ui.calendar.edit.CalendarEditView;

import java.util.LinkedHashSet;

import javax.inject.Inject;

import icepick.State;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class CalendarFillPresenter extends BasePresenter<CalendarEditView>{

    /**
     * The single restartable's id. Registration, start and stop must all use this same value.
     */
    private static Integer GET_CALENDAR_MASKS_RESTARTABLE_ID = 0;

    @Inject CalendarUseCase mCalendarUseCase;
    @Inject UserStorage mUserStorage;

    @State protected Integer mId;
    @State protected CalendarDate mCalendarDate;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        registerGetCalendarMaskRestartable();
    }

    private void registerGetCalendarMaskRestartable() {
        restartableLatestCache(GET_CALENDAR_MASKS_RESTARTABLE_ID,
                new Func0<Observable<CalendarMaskContainer>>() {
                    @Override
                    public Observable<CalendarMaskContainer> call() {
                        // The request runs on the io scheduler and is observed on the main thread,
                        // so the view callbacks run where views may be touched.
                        return mCalendarUseCase.getCalendarMasks(mId, mCalendarDate)
                                .toObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                },
                new Action2<CalendarEditView, CalendarMaskContainer>() {
                    @Override
                    public void call(CalendarEditView view, CalendarMaskContainer response) {
                        view.onGetCalendarMaskSuccess(response.pages());
                        // Stopping after delivery keeps a restored presenter from repeating the
                        // request or delivering the cached result again.
                        stop(GET_CALENDAR_MASKS_RESTARTABLE_ID);
                    }
                },
                new Action2<CalendarEditView, Throwable>() {
                    @Override
                    public void call(CalendarEditView view, Throwable error) {
                        view.onGetCalendarMaskError(error);
                        stop(GET_CALENDAR_MASKS_RESTARTABLE_ID);
                    }
                }
        );
    }

    public void getCalendarMasks(Integer id, CalendarDate date) {
        mId = id;
        mCalendarDate = date;
        start(GET_CALENDAR_MASKS_RESTARTABLE_ID);
    }

    /**
     * Package-private accessor the fragment uses to pick the first photo for the cover.
     */
    LinkedHashSet<Photo> getUserStorage() {
        return mUserStorage.getUserStorage();
    }
}
