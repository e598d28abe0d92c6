/*
 * The start command of the README (mvn -q test -Dtest=StartApp): launches the app on the host
 * stand-in against the stand-in backend and prints what the main screen shows. It is not one of
 * the tests; the build's test run leaves it out.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.corndiseases.R;
import com.prilalia.corndiseases.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() {
        MainActivity main = Host.launch().get();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder screen = new StringBuilder("Backend stand-in: " + Host.backend().url() + "\n");
        screen.append("Title: ")
                .append(((TextView) main.findViewById(R.id.mainTitle)).getText()).append('\n');
        screen.append("Drawer:\n");
        RecyclerView drawer = main.findViewById(R.id.lViewDrawer);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            screen.append("  ").append(((TextView) drawer.getChildAt(i)).getText()).append('\n');
        }
        System.out.print(screen);
    }
}
