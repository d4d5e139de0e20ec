/*
 * Runs the app end to end inside a JUnit test. LeagueServer serves a data file on a free local
 * port, the default shared preference "server" is pointed at it, and ScoreActivity is created and
 * set up. The test then pumps the main looper until the list has an adapter, lays the window out
 * at a fixed size, prints the title and each row's text, and saves a PNG of the screen.
 */
package net.brirerel.laliga;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import leagueserver.LeagueServer;

/**
 * Starts the app the way the README says: the league server stand-in on 127.0.0.1 with
 * stubs/server/league-data.txt, the app's server setting pointed at it, then MyApplication and
 * ScoreActivity under Robolectric (the host). Prints what the main screen shows and writes a
 * screenshot to target/main-screen.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 asks the system for any free port; the chosen port is read back from the server
        // address on the next line.
        HttpServer server = LeagueServer.start(0, Paths.get("stubs/server/league-data.txt"));
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.out.println("League server stand-in on " + address);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server", address).commit();
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // The list gets its adapter once both requests have been answered.
        for (int i = 0; i < 400 && list.getAdapter() == null; i++) {
            // Each pass runs queued main-thread tasks, such as delivered network responses, then
            // sleeps 50 ms. 400 passes cap the wait at about 20 seconds of sleep.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs anything posted by the final response, and it also runs when the loop
        // ended on the cap.
        shadowOf(Looper.getMainLooper()).idle();
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);

        View screen = activity.getWindow().getDecorView();
        // This first layout uses a tall 4000-pixel height, so the list lays out more rows as
        // children before they are read.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 4000);
        System.out.println("Main screen:");
        print(activity.findViewById(R.id.tvtoday));
        // Only rows the list has laid out are children, so rows beyond the 4000-pixel height are
        // not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            line(list.getChildAt(i), row);
            System.out.println(row.toString().trim());
        }
        // The screenshot gets its own 1080 by 1920 layout, so it shows only the top of the screen.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so that directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    private static void print(View view) {
        // Casts without checking, so the view passed in must be a TextView.
        System.out.println(((TextView) view).getText());
    }

    /**
     * Walks the view tree depth first, appending each TextView's text plus two spaces. Other leaf
     * views add nothing, and the caller trims the trailing spaces.
     */
    private static void line(View view, StringBuilder row) {
        if (view instanceof TextView) {
            row.append(((TextView) view).getText()).append("  ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                line(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
