/*
 * Receives push registration tokens and messages from Firebase Cloud Messaging. A new token is
 * posted on the default EventBus as GcmRegistrationComplete, which MainActivity handles and passes
 * to its presenter, but only while it is registered between onStart and onStop. A message with a
 * notification part becomes a system notification. Tapping it opens SplashActivity with the body
 * in the "notification" extra. Messages without a notification part are ignored.
 */
package com.prilalia.corndiseases.fcm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.prilalia.corndiseases.R;
import com.prilalia.corndiseases.beans.events.GcmRegistrationComplete;
import com.prilalia.corndiseases.ui.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.e("TAG","get FCM tocken "+token);
        EventBus.getDefault().post(new GcmRegistrationComplete(token));

    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the body of the notification payload is used. A data-only message produces nothing
        // here.
        if(remoteMessage.getNotification() != null){
        generateNotification(this, remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Builds and posts one notification per call. The request code and the notification id each
     * come from the current time in milliseconds, truncated to its low 32 bits by the int cast.
     * Messages in different milliseconds therefore get separate notifications and separate
     * one-shot intents rather than replacing each other.
     */
    private void generateNotification(Context context, String message) {
        Intent notificationIntent = new Intent(context, SplashActivity.class);
        notificationIntent.putExtra("notification", message);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A request code of its own per message, so that a later message gets its own one-shot
        // intent with its own text instead of the first one's.
        PendingIntent intent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // The builder targets channel id "Default". On API 26 and later a channel with that id
        // must exist or the notification is not shown, and the block below creates it. Auto-cancel
        // removes the notification once it is tapped.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "Default")
                .setSmallIcon(getNotificationIcon())
                .setContentTitle("Ag PhD Corn Guide").setContentText(message)
                .setAutoCancel(true).setContentIntent(intent).setDefaults(Notification.DEFAULT_SOUND);
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating a channel with an id that already exists is
        // allowed, so doing this for every message does not fail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "Default";
            @SuppressLint("WrongConstant")
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Default",
                    NotificationManager.IMPORTANCE_HIGH);

            // getSystemService can return null. In that case no channel is created and nothing is
            // posted below.
            if (mNotificationManager != null) {
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                mBuilder.setChannelId(CHANNEL_ID);
                mNotificationManager.createNotificationChannel(channel);
            }
        }
        if (mNotificationManager != null) {
            mNotificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
        }

    }

    /**
     * Uses the dedicated notification drawable on Lollipop (API 21) and later, and the launcher
     * icon on older versions.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notification : R.mipmap.ic_launcher;
    }

}
