/*
 * Runs the app's local reminders end to end. A test stores the marker a screen would save, then
 * takes MainActivity through pause and stop so that a reminder alarm is scheduled, and hands that
 * alarm's intent to NotificationsReceiver by hand. The posted notification is checked for its text
 * and its extras; for a product reminder, the test also checks that tapping it passes through
 * SplashActivity to MainActivity with the product id.
 */
package com.garlaro.empikfoto.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.EmpikApplication;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.config.ApplicationComponent;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScheduledNotificationTest extends AppTest {

    private static ApplicationComponent app() {
        return ((EmpikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** Leaves the main screen and delivers the reminder the app scheduled; returns the notification shown. */
    private static Notification leaveAndDeliverReminder() {
        // Stopping the main screen is what schedules the reminder; without pause and stop there is
        // no next alarm to read below.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        Context context = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm's PendingIntent is unwrapped to its saved Intent and onReceive is called
        // directly, so no time has to pass.
        new NotificationsReceiver().onReceive(context,
                shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent());
        // Notification id 0 is read, so the receiver must post under that id.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    @Test
    public void aProductLeftUnfinishedIsRemindedInTheUsersLanguageAndTheReminderOpensIt() throws Exception {
        returningUser();
        app().getUserSettings().setLanguage("cs");
        // what a product screen stores when the user goes on to pick photos
        app().getLocalStorageRepository().saveObject(NotificationsReceiver.NOTIFICATION_PRODUCT_KEY, 7);

        Notification notification = leaveAndDeliverReminder();
        assertEquals("Váš projekt na vás čeká\nVraťte se a dokončete jej.",
                shadowOf(notification).getContentText().toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        int delay = opened.getIntExtra(NotificationsReceiver.EXTRA_DELAY, 0);
        // Either of the two delays is accepted; a missing extra reads as 0 and fails.
        assertTrue(delay == 25 || delay == 34);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, opened).setup().get();
        settle();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The product id travels from the stored marker through the notification and the splash
        // screen to MainActivity; -1 as the default makes a lost extra fail.
        assertEquals(7, main.getIntExtra("extraProductId", -1));
    }

    @Test
    public void anOrderIsFollowedByAReminderEightDaysLater() throws Exception {
        returningUser();
        // what the order end screen stores
        app().getLocalStorageRepository().saveObject(NotificationsReceiver.NOTIFICATION_ORDER_KEY, System.currentTimeMillis());

        Notification notification = leaveAndDeliverReminder();
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationsReceiver.EXTRA_TYPE_ORDER, opened.getIntExtra(NotificationsReceiver.EXTRA_TYPE, -1));
        // Eight days in hours: 8 * 24 = 192.
        assertEquals(8 * 24, opened.getIntExtra(NotificationsReceiver.EXTRA_DELAY, 0));
        Context context = RuntimeEnvironment.getApplication();
        // The content text is the caption and the body joined by a newline, the same shape as the
        // Czech reminder in the first test.
        assertEquals(context.getString(R.string.order_notification_caption) + "\n"
                + context.getString(R.string.order_notification), shadowOf(notification).getContentText().toString());
    }
}
