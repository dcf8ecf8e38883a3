/*
 * Follows a push from Firebase Cloud Messaging to the screen it names. The manifest must route
 * MESSAGING_EVENT to NotificationsFirebaseMessagingService, and a message with no notification
 * part posts nothing. A message with a body posts a notification whose tap passes through
 * SplashActivity to MainActivity with the screen extra set.
 */
package com.garlaro.empikfoto.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.splash.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushNotificationTest extends AppTest {

    @Test
    public void aPushMessageShowsANotificationThatOpensTheAppOnItsScreen() throws Exception {
        returningUser();
        Context context = RuntimeEnvironment.getApplication();
        // Firebase hands MESSAGING_EVENT to the app's service that the manifest registers for it
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        // resolveService gives null when nothing is registered for the action, so a missing
        // manifest entry ends the test here.
        assertEquals(NotificationsFirebaseMessagingService.class.getName(),
                context.getPackageManager().resolveService(event, 0).serviceInfo.name);

        // The service is created directly and onMessageReceived is called by hand, so no Firebase
        // connection is involved.
        NotificationsFirebaseMessagingService service =
                Robolectric.buildService(NotificationsFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(new RemoteMessage.Builder("sender@gcm.googleapis.com")
                .addData("screen", "Cart").build());
        // A message with only the screen key, without the gcm.n keys used below, shows no
        // notification.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        // an earlier push for another screen, left untapped: the next one opens its own screen
        service.onMessageReceived(new RemoteMessage.Builder("sender@gcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.body", "Calendars are back").addData("screen", "Calendar").build());

        // The gcm.n keys are how notification content travels in a RemoteMessage's data, which
        // gives this message a body.
        service.onMessageReceived(new RemoteMessage.Builder("sender@gcm.googleapis.com")
                .addData("gcm.n.e", "1")
                .addData("gcm.n.body", "New prints offer")
                .addData("screen", "Cart")
                .build());
        // Only id 0 is read, so this Cart notification must sit under the same id as the earlier
        // Calendar one and carry its own screen.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New prints offer", shadowOf(notification).getContentText().toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, opened).setup().get();
        settle();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(MainActivity.CART, main.getStringExtra("screen"));
    }
}
