/*
 * Drives the app end to end under Robolectric, running it twice in one test. start() takes the
 * package's launch intent and hands it to run(). run() builds that activity with setup(), waits on
 * settle(), then asks next() for a following activity until it returns null. It prints the last
 * screen and every visible text under it. When the first run stops on EndpointChooserActivity,
 * tapAndRestart() clicks the configuration button with System.exit turned into an exception, then
 * takes the intent from the alarm the app scheduled, and run() starts it.
 */
package com.garlaro.empikfoto;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlaro.empikfoto.ui.endpoint_chooser.EndpointChooserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import java.security.Permission;

/**
 * The README's start command (not a test: surefire runs it only when named). It does the host's
 * part: with the API server stand-in running, it starts the launcher activity that the manifest
 * names, lets each screen run its checks, follows the screens the app opens and prints the one it
 * reaches with the texts it shows. It runs the app twice on one device, a first run and a later
 * one. Where the app asks for its endpoint, it taps "Get configuration" as a user would, and when
 * the app then exits to restart itself, it carries out the restart the app scheduled, as Android does.
 */
public class Launcher extends AppTest {

    /**
     * The later run starts from the launch intent again within the same test, so whatever the
     * first run stored is still in place.
     */
    @Test
    public void start() throws Exception {
        System.out.println("== First run");
        Activity screen = run(launcherIntent());
        if (screen instanceof EndpointChooserActivity) {
            System.out.println("-- tapping 'Get configuration'; the app restarts itself");
            screen = run(tapAndRestart(screen));
        }
        System.out.println("== Later run");
        run(launcherIntent());
    }

    /**
     * run() loads the activity class named by this intent's component, so the intent the package
     * manager resolves must be explicit.
     */
    private static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @SuppressWarnings("unchecked")
    private static Activity run(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume to visible; settle() lets
        // posted work finish before the loop looks for a next screen.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        // screen ends as the last activity in the chain, the one for which next() returns null.
        for (Activity next = next(screen); next != null; next = next(next)) {
            screen = next;
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        // android.R.id.content holds the activity's own layout, so only the app's views are
        // printed.
        print(screen.findViewById(android.R.id.content));
        return screen;
    }

    /**
     * Expects the chooser screen returned by run(). While the click runs, exiting throws a
     * SecurityException instead of stopping the JVM, every other permission check is allowed, and
     * the main thread's uncaught-exception handler only prints a note.
     */
    private static Intent tapAndRestart(Activity chooser) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, exited) -> System.out.println("-- the app exited"));
        // The finally block puts back the old security manager and handler whatever the click
        // throws, so later runs can exit and fail as usual.
        try {
            chooser.findViewById(R.id.getConfiguration).performClick();
            settle();
        } finally {
            System.setSecurityManager(null);
            main.setUncaughtExceptionHandler(handler);
        }
        // The app must have scheduled an alarm before exiting: its PendingIntent holds the saved
        // intent that the restart run is built from.
        AlarmManager alarms = (AlarmManager) chooser.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm restart = Shadows.shadowOf(alarms).getNextScheduledAlarm();
        return Shadows.shadowOf(restart.operation).getSavedIntent();
    }

    /**
     * Depth-first over the view tree; a view that is INVISIBLE or GONE is skipped together with
     * all its children, and only non-empty texts are printed, buttons included, since they are
     * TextViews.
     */
    private static void print(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
