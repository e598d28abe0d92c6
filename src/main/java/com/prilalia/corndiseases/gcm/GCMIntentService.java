/*
 * Shows a notification for the text passed in an intent's "message" extra. onHandleIntent runs on
 * IntentService's worker thread, one intent at a time, and hands non-empty text to
 * generateNotification. That method builds a notification which opens SplashActivity with the text
 * in the "notification" extra, the same extra the Firebase service uses.
 */
package com.prilalia.corndiseases.gcm;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.prilalia.corndiseases.R;
import com.prilalia.corndiseases.ui.activity.SplashActivity;

public class GCMIntentService extends IntentService {

    private static final String TAG = "GCMIntentService";

    public GCMIntentService(){
        // IntentService uses this name for its worker thread.
        super("GCMIntentService");
    }

    /**
     * Every call posts with the fixed id 10. A new message therefore replaces the previous one if
     * it is still shown, instead of stacking beside it.
     */
    private static void generateNotification(Context context, String message) {
        Intent notificationIntent = new Intent(context, SplashActivity.class);
        notificationIntent.putExtra("notification", message);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // PendingIntents with the same intent are matched by request code, so 1 keeps this one
        // apart from the Firebase service's, whose codes come from the clock.
        PendingIntent intent = PendingIntent.getActivity(context, 1, notificationIntent,
                Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE);
        // No channel is given to the builder here. setChannelId below supplies one on API 26 and
        // later.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Ag PhD Corn Guide").setContentText(message)
                .setAutoCancel(true).setContentIntent(intent).setDefaults(Notification.DEFAULT_SOUND);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later the notification goes to channel "10001". The channel is created
            // with an empty display name and high importance before anything is posted.
            String CHANNEL_ID = "10001";
            @SuppressLint("WrongConstant") NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            mBuilder.setChannelId(CHANNEL_ID);

            mNotificationManager.createNotificationChannel(channel);
        }
        mNotificationManager.notify(10, mBuilder.build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i(TAG, "Received message");
        String message = intent.getStringExtra("message");

        // TextUtils.isEmpty is true for both a missing extra (null) and an empty string, so such
        // intents post nothing.
        if(!TextUtils.isEmpty(message)) {
            generateNotification(this, message);
        }
    }
}
