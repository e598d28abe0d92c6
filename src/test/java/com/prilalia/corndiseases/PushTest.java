/*
 * Robolectric tests for the push token and the two notification paths. A new token from the
 * Firebase service is registered with the backend as an Android device, linked to the app and then
 * stored through UserManager. A token already stored is linked again when MainActivity starts, and
 * an empty token leaves the stored one in place. Firebase notification messages are posted on the
 * "Default" channel with an intent that opens SplashActivity, and data-only messages post nothing.
 * The GCM intent service posts its "message" extra as notification 10 on channel "10001" and posts
 * nothing when that extra is empty or absent.
 */
package com.prilalia.corndiseases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.prilalia.corndiseases.di.module.ApplicationModule;
import com.prilalia.corndiseases.fcm.MyFirebaseMessagingService;
import com.prilalia.corndiseases.gcm.GCMIntentService;
import com.prilalia.corndiseases.ui.activity.MainActivity;
import com.prilalia.corndiseases.ui.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystemClock;

import standin.Host;

/** The push token and the notifications. */
public class PushTest extends AppScreens {

    /**
     * Builds a new UserManager over the SharedPreferences the ApplicationModule provides, so each
     * call reads what the app itself stored.
     */
    private UserManager userManager() {
        Application app = RuntimeEnvironment.getApplication();
        return new UserManager(new ApplicationModule(app).provideSharedPreferences(app));
    }

    private MyFirebaseMessagingService fcm() {
        // Each call makes and creates a fresh service instance; the tests then call its callbacks
        // directly.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf(main.getSystemService(NotificationManager.class));
    }

    private void handle(Intent intent) {
        // handleIntent runs the service's work for this intent directly, without the system queue.
        Robolectric.buildIntentService(GCMIntentService.class, intent).create().handleIntent();
    }

    @Test
    public void newTokenIsRegisteredLinkedAndStored() {
        fcm().onNewToken("token-new");
        // The token is stored only after registration has finished, so the test polls for it.
        waitFor(() -> "token-new".equals(userManager().getPushToken()));
        // The backend keeps the registered platform and the linked app name per token.
        assertEquals("Android", backend().devices().get("token-new"));
        assertEquals("Corn Diseases", backend().linkedApps().get("token-new"));
    }

    @Test
    public void storedTokenIsSentAgainAtStart() {
        userManager().setPushToken("token-stored");
        // A second launch must link the stored token again without onNewToken being called.
        ActivityController<MainActivity> again = Host.launch();
        waitFor(() -> "Corn Diseases".equals(backend().linkedApps().get("token-stored")));
        // The extra activity is torn down here, since AppScreens handles only its own one.
        again.pause().stop().destroy();
    }

    @Test
    public void refusedRegistrationStoresNothing() throws InterruptedException {
        userManager().setPushToken("token-old");
        fcm().onNewToken("");
        // There is no event to wait for when nothing should happen, so the test idles and sleeps
        // 30 times 10 ms (about 300 ms) for any work to finish.
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals("token-old", userManager().getPushToken());
    }

    @Test
    public void notificationMessageIsShownAndOpensSplash() {
        Bundle message = new Bundle();
        // In Firebase's message format, "gcm.n.e" set to "1" marks the bundle as a notification
        // message, so the body is read from "gcm.n.body".
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "Rust found nearby");
        fcm().onMessageReceived(new RemoteMessage(message));
        assertEquals(1, notifications().getAllNotifications().size());
        Notification shown = notifications().getAllNotifications().get(0);
        assertEquals("Default", shown.getChannelId());
        assertEquals("Ag PhD Corn Guide", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Rust found nearby", shown.extras.getString(Notification.EXTRA_TEXT));
        // The notification's PendingIntent opens SplashActivity and carries the body in the
        // "notification" extra.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Rust found nearby", open.getStringExtra("notification"));

        // The clock moves one second before the second message; both notifications must then be
        // present.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        message.putString("gcm.n.body", "Hail expected");
        fcm().onMessageReceived(new RemoteMessage(message));
        assertEquals(2, notifications().getAllNotifications().size());
        // Each notification's intent must keep its own body; an intent shared between them would
        // show the newer text on both.
        for (Notification each : notifications().getAllNotifications()) {
            assertEquals(each.extras.getString(Notification.EXTRA_TEXT),
                    shadowOf(each.contentIntent).getSavedIntent().getStringExtra("notification"));
        }
    }

    @Test
    public void dataOnlyMessageShowsNothing() {
        // A bundle without notification keys is data only and must post nothing.
        Bundle message = new Bundle();
        message.putString("disease", "rust");
        fcm().onMessageReceived(new RemoteMessage(message));
        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    @Test
    public void gcmMessageIsShownOnItsChannel() {
        handle(new Intent(main, GCMIntentService.class).putExtra("message", "Scout for rust"));
        // The GCM path posts with id 10 on channel "10001", not on the Firebase path's "Default"
        // channel.
        Notification shown = notifications().getNotification(10);
        assertEquals("10001", shown.getChannelId());
        assertEquals("Scout for rust", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void gcmEmptyOrMissingMessageShowsNothing() {
        // An empty message and an intent without the extra must both post nothing.
        handle(new Intent(main, GCMIntentService.class).putExtra("message", ""));
        handle(new Intent(main, GCMIntentService.class));
        assertTrue(notifications().getAllNotifications().isEmpty());
    }
}
