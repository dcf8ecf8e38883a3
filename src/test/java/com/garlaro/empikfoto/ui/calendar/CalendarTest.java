/*
 * Opens the calendar category from the shop list, taps its first product, and checks that the
 * product screen's photo button, basket button and month slider are enabled or shown only while
 * the current year is one the app offers. The expected state is worked out from the clock at run
 * time, so the same test holds both before and after those years run out.
 */
package com.garlaro.empikfoto.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.shop.product.photogift.FragmentProductPhotoGift;
import com.garlaro.empikfoto.ui.splash.SplashActivity;

import org.junit.Test;

import java.util.Calendar;

public class CalendarTest extends AppTest {

    @Test
    public void theCalendarIsOfferedOnlyForTheAppsYearsSoLaterItsButtonsAreOff() throws Exception {
        returningUser();
        MainActivity main = (MainActivity) next(launch(SplashActivity.class));
        ((ListView) main.findViewById(R.id.list)).performItemClick(null, 6, 0); // Kalendarze
        settle();
        ViewPager pager = main.findViewById(R.id.pager);
        // Tapping the calendar entry makes pager page 4 the current one.
        assertEquals(4, pager.getCurrentItem());
        RecyclerView calendars = null;
        // The child whose left edge equals the pager's scroll is the page in view; if none
        // matches, calendars stays null and the measure below throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                calendars = pager.getChildAt(i).findViewById(R.id.recyclerList);
            }
        }
        // Measured and laid out by hand at 320 x 400 px so the list creates its first row to
        // click.
        calendars.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        calendars.layout(0, 0, 320, 400);
        calendars.getChildAt(0).performClick();
        settle();

        assertTrue(main.getSupportFragmentManager().findFragmentById(main.getContentResId()) instanceof FragmentProductPhotoGift);
        // FragmentProductPhotoGift.YEARS ends with 2020: from 2021 on no start date can be picked
        boolean offered = Calendar.getInstance().get(Calendar.YEAR) <= 2020;
        // Both buttons follow the same year rule, and when nothing can be picked the slider is
        // GONE rather than INVISIBLE.
        assertEquals(offered, main.findViewById(R.id.select_photo).isEnabled());
        assertEquals(offered, main.findViewById(R.id.to_basket).isEnabled());
        assertEquals(offered ? View.VISIBLE : View.GONE, main.findViewById(R.id.calendar_year_month_slider).getVisibility());
    }
}
