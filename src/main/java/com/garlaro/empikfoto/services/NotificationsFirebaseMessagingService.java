/*
 * Turns each incoming push message that has a notification part into a local notification whose
 * tap launches SplashActivity. onMessageReceived reads an optional screen value from the data
 * payload and passes it, with the notification body, to sendNotification. sendNotification puts
 * that value on the launch intent so the app can route after the splash.
 */
package com.garlaro.empikfoto.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.splash.SplashActivity;

public class NotificationsFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The same key names the entry read from the message data and the extra put on the launch
     * intent.
     */
    public static final String EXTRA_SCREEN_KEY = "screen";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // An empty data map short-circuits to null; a map without this key also gives null, and
        // the extra is then put with a null value.
        String screen = remoteMessage.getData().size() > 0 ? remoteMessage.getData().get(EXTRA_SCREEN_KEY) : null;
        // Data-only messages stop here and show nothing.
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getNotification().getBody(), screen);
        }
    }

    private void sendNotification(String messageBody, String screen) {
        Intent intent = new Intent(this, SplashActivity.class);
        // If SplashActivity is already in the task, the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_SCREEN_KEY, screen);
        // Request code 0 with FLAG_ONE_SHOT means the intent can fire only once; FLAG_UPDATE_CURRENT
        // gives an earlier, untapped one this message's screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notification)
                .setColor(ContextCompat.getColor(this, R.color.bloodOrange))
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O; creating one with the same ID on every message does
        // not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "my_channel_02";
            String channelDescription = getString(R.string.notification_chanel_others);
            NotificationChannel mChannel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_LOW);
            notificationBuilder.setChannelId(channelId);
            notificationManager.createNotificationChannel(mChannel);
        }

        // A fixed ID makes each new message replace the notification still on screen.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
