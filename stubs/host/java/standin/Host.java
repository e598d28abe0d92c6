/*
 * Stand-in for the Android host, on Robolectric: does at launch what Android does when the user
 * taps the app's icon, with the app pointed at the stand-in backend. Robolectric has already
 * created App from the manifest; this creates the manifest's content provider, starts the
 * launcher SplashActivity and then the MainActivity that it asks for.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prilalia.corndiseases.di.module.ApiModule;
import com.prilalia.corndiseases.ui.activity.MainActivity;
import com.prilalia.corndiseases.ui.activity.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public final class Host {

    private static Backend backend;

    private Host() {
    }

    /** The stand-in backend on 127.0.0.1, started once, with the app's endpoint set to it. */
    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(ApiModule.ENDPOINT_PROPERTY, backend.endpoint());
        }
        return backend;
    }

    /** Launches the app and returns the started, resumed and visible MainActivity. */
    public static ActivityController<MainActivity> launch() {
        backend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null || !splash.isFinishing()) {
            throw new IllegalStateException("SplashActivity did not open MainActivity and finish");
        }
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
