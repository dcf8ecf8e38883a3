/*
 * Drives checkout to a delivery type, opens that type's point map, waits until markers are drawn,
 * then either taps a marker and saves it or picks a row from the map screen's list, and checks
 * that the chosen point's name shows in the summary's list. checkoutWith must run first, since it
 * sets summary; shopMap also sets history. Each test walks back through the screens in the order
 * they opened. Marker lookups and taps all go through MapRenderer.last.
 */
package com.garlaro.empikfoto.ui.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.PlayServices;
import com.garlaro.empikfoto.PlayServices.MapRenderer;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.auth.AccountTest;
import com.garlaro.empikfoto.ui.summary.map.empik.map_fragment.EmpikSummaryGoogleMapFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * With Play services on the device, checkout's point screens open their Google maps, here on the stand-in for
 * Google Maps' renderer: the points come as markers, a tapped one shows its panel, whose save hands the point
 * back to the summary. The shop point screen also lists its points.
 */
@Config(qualifiers = "pl-h2000dp", shadows = {PlayServices.Installed.class, PlayServices.LoadedOnce.class, PlayServices.MapReady.class},
        instrumentedPackages = {"com.google.android.gms.common"})
public class PointMapTest extends AppTest {

    // The summary screen's controller, kept so checkoutWith can pause and resume it and each test
    // can return to it and read its list.
    private ActivityController<Activity> summary;
    // Set only by shopMap; the Post map test opens its map straight from the summary and never
    // touches it.
    private Activity history;

    /** A user of the Polish shop at checkout, with the delivery type at {@code row} of the offered ones chosen. */
    private void checkoutWith(int row) throws Exception {
        polishUser();
        summary = OrderTest.uploadedBasket();
        // Opens the delivery type screen, which next() hands back as the activity the summary
        // started.
        summary.get().findViewById(R.id.summary_below_button).performClick();
        Activity type = next(summary.get());
        RecyclerView types = type.findViewById(R.id.recyclerView);
        // The row's view holder exists only once the list has been laid out, hence laidOut before
        // the lookup.
        laidOut(types).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.root).performClick();
        settle(); // taps on the same frame count once
        type.findViewById(R.id.save).performClick();
        // Takes the summary through pause and resume, as when it comes back to the front after the
        // type screen. The settle after it lets the queued work finish before any test taps the
        // summary.
        summary.pause().resume();
        settle();
    }

    /** The shop point screen: with no earlier point, the history opens it at once. */
    private Activity shopMap() throws Exception {
        checkoutWith(0); // pickup at a shop
        OrderTest.tapRow(summary.get(), R.layout.item_summary_collect_point);
        // The collect point row opens the history screen, and the map is then read as the activity
        // that history started.
        history = next(summary.get());
        Activity map = mapFrom(history);
        // Checks that the map container holds the Google map fragment. The Play services shadows
        // in @Config make this the branch taken.
        assertEquals(EmpikSummaryGoogleMapFragment.class, ((FragmentActivity) map).getSupportFragmentManager().findFragmentById(R.id.summary_map_container).getClass());
        return map;
    }

    /** The map screen {@code from} started, once its points have come and the map has drawn them. */
    private static Activity mapFrom(Activity from) throws Exception {
        Activity map = OrderTest.started(from).get();
        // Settles up to 20 times, until the renderer shows markers, so a map that never gets its
        // points fails on the marker asserts instead of looping forever.
        for (int i = 0; i < 20 && MapRenderer.last.shown().isEmpty(); i++) settle();
        // One more settle after the markers appear, so work queued while drawing them is done
        // before the caller taps.
        settle();
        return map;
    }

    /**
     * Taps a point's marker, checks its icon turns active and its panel shows its address, and saves it; returns
     * the panel's name.
     */
    private static String tapAndSave(Activity map, MapRenderer.Pin pin, int activeIcon, String address) {
        MapRenderer.last.tap(pin);
        settle();
        // The tap changes the pin's own icon field, so the active icon can be read straight from
        // the pin.
        assertEquals(activeIcon, pin.icon);
        assertEquals(View.VISIBLE, map.findViewById(R.id.summary_map_point_info_layout).getVisibility());
        assertEquals(address, ((TextView) map.findViewById(R.id.summary_map_point_info_address)).getText().toString());
        map.findViewById(R.id.summary_map_point_save).performClick();
        settle();
        // The name is read after the save, from the panel that is still on the map screen. Callers
        // look for it in the summary's list.
        return ((TextView) map.findViewById(R.id.summary_map_point_info_name)).getText().toString();
    }

    private static MapRenderer.Pin pin(List<MapRenderer.Pin> pins, String title) {
        // Marker titles are point ids as text ("102", "501"), so the id from the test data picks
        // the marker.
        for (MapRenderer.Pin pin : pins) if (title.equals(pin.title)) return pin;
        // Fails with the missing title in the message, so a test whose marker never came says
        // which one.
        throw new AssertionError("no marker " + title);
    }

    @Test
    public void aShopTappedOnTheMapIsSavedToTheSummary() throws Exception {
        Activity map = shopMap();
        // both shops come as markers titled with their ids, far enough apart not to cluster where the camera frames them
        List<MapRenderer.Pin> pins = MapRenderer.last.shown();
        assertEquals(2, pins.size());
        MapRenderer.Pin shop = pin(pins, "102");
        assertEquals(R.drawable.ic_map_point_inactive, shop.icon);
        String name = tapAndSave(map, shop, R.drawable.ic_map_point_active, "ul. Testowa 5\n30-001 Kraków");
        // Passing the name as the message makes a failure print the name that was actually shown.
        assertTrue(name, name.endsWith(" Rynek"));
        // Back from the map to the history first, then from the history to the summary. The
        // screens close in the reverse of the order they opened.
        OrderTest.back(map, history);
        OrderTest.back(history, summary.get());
        assertNotNull(AccountTest.withText(summary.get().findViewById(R.id.recycler_view), name));
    }

    @Test
    public void aZabkaPointTappedOnThePostMapIsSavedToTheSummary() throws Exception {
        // With row 1, the map opens straight from the summary, so there is no history screen to go
        // back through.
        checkoutWith(1); // a Polish Post or Żabka point
        OrderTest.tapRow(summary.get(), R.layout.item_summary_collect_point);
        Activity map = mapFrom(summary.get());
        // the markers come once the camera has framed the points: a post office and a Żabka, each with its pin
        List<MapRenderer.Pin> pins = MapRenderer.last.shown();
        assertEquals(2, pins.size());
        // Each kind of point gets its own pin drawable: 501 is the post office, 502 the Żabka.
        // Tapping the Żabka swaps in its clicked pin.
        assertEquals(R.drawable.pin_polish_post, pin(pins, "501").icon);
        MapRenderer.Pin zabka = pin(pins, "502");
        assertEquals(R.drawable.pin_zabka, zabka.icon);
        assertEquals("Żabka Kraków Centrum", tapAndSave(map, zabka, R.drawable.pin_zabka_clicked, "ul. Sklepowa 7\n30-002 Kraków"));
        // One back is enough here, because this map was started by the summary itself.
        OrderTest.back(map, summary.get());
        assertNotNull(AccountTest.withText(summary.get().findViewById(R.id.recycler_view), "Żabka Kraków Centrum"));
    }

    @Test
    public void withoutHistoryTheShopIsChosenFromTheMapScreensList() throws Exception {
        Activity map = shopMap();
        // The toolbar switch turns the map screen to its list of the same points.
        map.findViewById(R.id.summary_toolbar_change_map).performClick();
        settle();
        // both shops listed; the one chosen comes back to the summary
        RecyclerView list = map.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Picking a row by its text returns the point, with no save step.
        AccountTest.tap(list, "Salon Rynek");
        OrderTest.back(map, history);
        OrderTest.back(history, summary.get());
        assertNotNull(AccountTest.withText(summary.get().findViewById(R.id.recycler_view), "Salon Rynek"));
    }
}
