package com.garlaro.empikfoto.ui.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.EmpikApplication;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.auth.AccountTest;
import com.garlaro.empikfoto.ui.photos.GooglePhotosTest;
import com.garlaro.empikfoto.ui.summary.map.empik.map_fragment.EmpikSummaryGoogleMapFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * With Play services on the device, checkout's point screen opens its Google map fragment. The map itself never
 * comes (Google Maps' renderer is a module inside the Play services app, not served), so the point is chosen
 * from the screen's list.
 */
@Config(shadows = {GooglePhotosTest.PlayServices.class, GooglePhotosTest.LoadedOnce.class},
        instrumentedPackages = {"com.google.android.gms.common"})
public class PointMapTest extends AppTest {

    @Test
    @Config(qualifiers = "pl-h2000dp")
    public void withoutHistoryTheShopIsChosenFromTheMapScreensList() throws Exception {
        returningUser();
        ((EmpikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getUserSettings().setLanguage("pl");
        RuntimeEnvironment.getApplication().onCreate();
        loggedIn();
        ActivityController<Activity> summary = OrderTest.uploadedBasket();
        summary.get().findViewById(R.id.summary_below_button).performClick();
        next(summary.get()).findViewById(R.id.save).performClick(); // pickup in a shop
        summary.pause().resume();
        settle();
        // no earlier point: the history opens the map screen
        OrderTest.tapRow(summary.get(), R.layout.item_summary_collect_point);
        Activity history = next(summary.get());
        ActivityController<Activity> map = OrderTest.started(history);
        assertEquals(EmpikSummaryGoogleMapFragment.class, ((FragmentActivity) map.get()).getSupportFragmentManager().findFragmentById(R.id.summary_map_container).getClass());
        for (int i = 0; i < 5; i++) settle();
        map.pause().resume(); // the points are in: the progress (left by the map that never comes) goes
        map.get().findViewById(R.id.summary_toolbar_change_map).performClick();
        settle();
        // both shops of the stand-in listed; the one chosen comes back to the summary
        RecyclerView list = map.get().findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View point = AccountTest.withText(list, "Salon Rynek");
        while (!point.hasOnClickListeners()) point = (View) point.getParent();
        point.performClick();
        settle();
        OrderTest.back(map.get(), history);
        OrderTest.back(history, summary.get());
        assertNotNull(AccountTest.withText(summary.get().findViewById(R.id.recycler_view), "Salon Rynek"));
    }
}
