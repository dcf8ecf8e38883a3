/*
 * On a first run with no endpoint stored, the splash screen leads to the endpoint chooser.
 * Choosing there stores the endpoint, schedules an alarm that relaunches SplashActivity and exits
 * with status 0. The test catches that exit with a temporary SecurityManager, records its status
 * and then restores the previous manager.
 */
package com.garlaro.empikfoto.ui.endpoint_chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.splash.SplashActivity;

import org.junit.Test;

import java.security.Permission;

public class EndpointChooserTest extends AppTest {

    /**
     * Stays null unless the app calls System.exit while the trap is installed.
     */
    private Integer exitStatus;

    @Test
    public void firstRunChoosesTheServersEndpointAndRestarts() throws Exception {
        Activity chooser = next(launch(SplashActivity.class));
        assertEquals(EndpointChooserActivity.class, chooser.getClass());
        assertNull(settings().getEndpoint());

        // The app restarts itself through System.exit once the endpoint is stored: the exit is trapped.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus = status;
                // Throwing here stops Runtime.exit before the JVM halts, so the test can carry on.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            chooser.findViewById(R.id.getConfiguration).performClick();
            settle();
        } catch (Throwable exited) {
            // the exit thrown out of the app's callback
        } finally {
            // Restored in finally, so later tests run without the trap even if the click fails.
            System.setSecurityManager(previous);
        }
        assertEquals("http://127.0.0.1:18080/", settings().getEndpoint());
        assertEquals(Integer.valueOf(0), exitStatus);
        AlarmManager alarms = (AlarmManager) chooser.getSystemService(Context.ALARM_SERVICE);
        // The PendingIntent of the next scheduled alarm is unwrapped to its saved intent, whose
        // component must be the splash activity.
        assertEquals(SplashActivity.class.getName(), shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());
    }
}
