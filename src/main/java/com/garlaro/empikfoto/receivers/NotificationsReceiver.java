/*
 * Turns a broadcast into a single status-bar notification whose tap opens SplashActivity.
 * onReceive first applies the user's saved language to the context's resources, so the strings
 * read afterwards are localized. It then picks the caption, text and analytics event from the
 * EXTRA_TYPE value. The delay and type extras are copied onto the launch intent, plus a product id
 * for project notifications and a screen hint for basket ones. Every exception is caught, printed
 * and reported to Crashlytics, so a failing broadcast does not crash the process.
 */
package com.garlaro.empikfoto.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.hms.analytics.HiAnalytics;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.config.AppModule;
import com.garlaro.empikfoto.config.DaggerApplicationComponent;
import com.garlaro.empikfoto.ui.splash.SplashActivity;

import java.util.Locale;

/**
 * Receiver for showing notifications
 */
public class NotificationsReceiver extends BroadcastReceiver
{
    /**
     * The delay is read with a default of 0, forwarded to the launched activity and logged as
     * push_hours_delay; nothing here waits on it.
     */
    public static final String EXTRA_DELAY = "EXTRA_DELAY";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    public static final String EXTRA_PRODUCT_ID = "extraProductId";

    public static final String NOTIFICATION_PRODUCT_KEY = NotificationsReceiver.class.getSimpleName() + "notification_product";
    public static final String NOTIFICATION_ORDER_KEY = NotificationsReceiver.class.getSimpleName() + "notification_order";

    //type of extra
    public static final int EXTRA_TYPE_BASKET = 0;
    /**
     * No constant has the value 2; a 2 or any other unlisted number falls into the default branch.
     */
    public static final int EXTRA_TYPE_PROJECT = 1;
    public static final int EXTRA_TYPE_ORDER = 3;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            // The language has to be set before sendNotification, because the caption, message,
            // title and channel name are all read with context.getString.
            setLanguage(context);
            sendNotification(context, intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    private void setLanguage(Context context)
    {
        // A new component with a fresh AppModule is built on each broadcast, and it is used here
        // only to read the language setting.
        AppModule module = new AppModule(context);

        String langCode = DaggerApplicationComponent.builder().appModule(module).build()
                .getUserSettings().getLanguage();
        // A null or empty code leaves the current locale untouched.
        if (langCode != null && !langCode.isEmpty())
        {
            Locale locale = new Locale(langCode);
            // Locale.setDefault changes the default for the whole process, not just this context.
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.setLocale(locale);
            context.getResources().updateConfiguration(configuration,
                    context.getResources().getDisplayMetrics());
        }
    }

    private void sendNotification(Context context, Intent intent)
    {

        String caption = null;
        String message = null;
        int productId = -1;

        // A missing delay reads as 0 and a missing type as EXTRA_TYPE_BASKET, so an intent without
        // extras produces a basket notification.
        int delay = intent.getIntExtra(EXTRA_DELAY, 0);
        int type = intent.getIntExtra(EXTRA_TYPE, EXTRA_TYPE_BASKET);

        Intent actualIntent = new Intent(context, SplashActivity.class);
        // With CLEAR_TOP, if SplashActivity is already in the task, the activities above it are
        // finished and it receives this intent.
        actualIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        actualIntent.putExtra(EXTRA_DELAY, delay);
        actualIntent.putExtra(EXTRA_TYPE, type);

        switch (type)
        {
            case EXTRA_TYPE_PROJECT:
                logFirebaseEvent(context, delay, "push_project_send");
                // -1 when the sender left out the product id; the value is forwarded unchanged.
                productId = intent.getIntExtra(EXTRA_PRODUCT_ID, -1);

                caption = context.getString(R.string.project_notification_caption);
                message = context.getString(R.string.project_notification);
                actualIntent.putExtra(EXTRA_PRODUCT_ID, productId);
                break;
            case EXTRA_TYPE_ORDER:
                // Order notifications add no extras beyond the delay and type.
                logFirebaseEvent(context, delay, "push_order_send");

                caption = context.getString(R.string.order_notification_caption);
                message = context.getString(R.string.order_notification);
                break;
            case EXTRA_TYPE_BASKET:
                logFirebaseEvent(context, delay, "push_basket_send");

                caption = context.getString(R.string.basket_notification_caption);
                message = context.getString(R.string.basket_notification);
                // The "screen" extra is set only for basket notifications.
                actualIntent.putExtra("screen", "Cart");
                break;
            default:
                break;
        }

        // unknown types show a notification without text
        showNotification(context, actualIntent, caption != null ? caption + "\n" + message : null);
 }

    private void logFirebaseEvent(Context context, int delay, String eventType)
    {
        // The same bundle goes to both analytics services under the event name passed in.
        Bundle params = new Bundle();
        params.putInt("push_hours_delay", delay);
        FirebaseAnalytics.getInstance(context).logEvent(eventType, params);

        HiAnalytics.getInstance(context).onEvent(eventType, params);
    }

    private void showNotification(Context context, Intent intent, String message)
    {
        // Request code 0 and notification id 0 are shared by every type, so a new notification
        // replaces the previous one, FLAG_ONE_SHOT lets each pending intent fire once, and
        // FLAG_UPDATE_CURRENT gives an earlier, untapped one this notification's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // The sound set here applies on versions before O; from O on, the channel's settings
        // decide the sound.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.notification)
                        .setColor(ContextCompat.getColor(context, R.color.bloodOrange))
                        .setAutoCancel(true)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(message)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentIntent(pendingIntent)
                        .setSound(defaultSoundUri);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // The channel is named with the basket string, but all three types post to this one
            // channel id.
            CharSequence name = context.getString(R.string.basket_notification_chanel);
            String CHANNEL_ID = "my_channel_01";

            // IMPORTANCE_LOW shows the notification without sound on O and later, despite the
            // setSound call above.
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationBuilder.setChannelId(CHANNEL_ID);
            // Calling this on every notification is harmless: recreating an existing channel id
            // does not reset its importance or any settings the user changed.
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(0, notificationBuilder.build());
    }
}
