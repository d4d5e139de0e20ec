package net.brirerel.laliga;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import leagueserver.LeagueServer;

/** Starts the league server stand-in on data lines and reads what screens show. */
final class TestSupport {
    private TestSupport() {
    }

    /** Serves the given data lines and points the app's server setting at them. */
    static HttpServer serve(String... lines) throws Exception {
        Path data = Files.createTempFile("league", ".txt");
        Files.write(data, String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        HttpServer server = LeagueServer.start(0, data);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        return server;
    }

    /** Starts the main screen and waits until it lists what the server sent. */
    static ScoreActivity startMainScreen() throws InterruptedException {
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        idleUntil(() -> list.getAdapter() != null);
        return activity;
    }

    /** Taps the FAB's own button, then its menu item with the given title. */
    static void chooseFabItem(ScoreActivity activity, String title) {
        ViewGroup fab = activity.findViewById(R.id.fab_speed_dial);
        for (int i = 0; i < fab.getChildCount(); i++) {
            if (fab.getChildAt(i) instanceof FloatingActionButton) {
                fab.getChildAt(i).performClick();
            }
        }
        ViewGroup items = (ViewGroup) fab.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(title)) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no FAB item " + title);
    }

    /** Taps the FAB item, checks it started the given screen, and starts that screen as the app would. */
    static <T extends Activity> T openFromFab(ScoreActivity main, String item, Class<T> screen) {
        chooseFabItem(main, item);
        Intent started = shadowOf(main).getNextStartedActivity();
        if (!screen.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError(item + " started " + started.getComponent());
        }
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Today plus offset days, as yyyy-MM-dd. */
    static String day(int offset) {
        return dayAs(SharedData.dateFormat, offset);
    }

    /** Today plus offset days, as the day headers show it. */
    static String shownDay(int offset) {
        return dayAs(SharedData.displayDateFormat, offset);
    }

    private static String dayAs(SimpleDateFormat format, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, offset);
        return format.format(calendar.getTime());
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out on a phone-sized screen and lists the texts of its visible TextViews. */
    static List<String> texts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
