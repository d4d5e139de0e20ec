/*
 * Tests the Results screen and the other-apps screen, both opened from the main screen's
 * floating-button menu. AdLoader.Builder and AdLoader are shadowed, so the app's install-ad
 * listeners and requests land in the asked list and no ad is ever loaded. The Results test checks
 * day grouping, missing bells and the club filter. The ad test checks what the screen asks for and
 * that back, home and a closed ad each finish it. The apps test checks the five entries and that a
 * tap launches an installed app or opens its store page.
 */
package net.brirerel.laliga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * instrumentedPackages lets Robolectric apply these shadows to classes inside the ads package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ResultsAndAppsTest.AskedBuilder.class, ResultsAndAppsTest.AskedLoader.class},
        instrumentedPackages = "com.google.android.gms.ads")
public class ResultsAndAppsTest {
    /** What the app asked the ad stand-in for: the listeners it gave, then each request it loaded. */
    static final List<Object> asked = new ArrayList<>();
    private HttpServer server;

    // Records each listener and returns the real builder, so the app's chained calls keep working.
    @Implements(AdLoader.Builder.class)
    public static class AskedBuilder {
        @RealObject AdLoader.Builder real;

        @Implementation
        protected AdLoader.Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            asked.add(listener);
            return real;
        }

        @Implementation
        protected AdLoader.Builder withAdListener(AdListener listener) {
            asked.add(listener);
            return real;
        }
    }

    @Implements(AdLoader.class)
    public static class AskedLoader {
        /**
         * Records the request and never loads anything.
         */
        @Implementation
        protected void loadAd(AdRequest request) {
            asked.add(request);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Starts the main screen, chooses the FAB item and opens the screen it started. */
    private <T extends Activity> T open(String item, Class<T> screen) throws Exception {
        return TestSupport.openFromFab(TestSupport.startMainScreen(), item, screen);
    }

    @Test
    public void resultsListPastFixturesByDayWithoutBellsAndFilterByClub() throws Exception {
        // Three played fixtures lie in the past, two of them on the same day; one unplayed fixture
        // is today and one is tomorrow.
        server = TestSupport.serve("spain|team|1|Real Madrid|A", "spain|team|2|Sevilla FC|B", "spain|team|3|Getafe CF|A",
                "spain|fixture|1|" + TestSupport.day(-3) + " 20:00:00|Real Madrid|Sevilla FC|2|1",
                "spain|fixture|2|" + TestSupport.day(-1) + " 18:30:00|Getafe CF|Real Madrid|1|3",
                "spain|fixture|3|" + TestSupport.day(-1) + " 21:00:00|Sevilla FC|Getafe CF|0|0",
                "spain|fixture|4|" + TestSupport.day(0) + " 19:00:00|Real Madrid|Getafe CF||",
                "spain|fixture|5|" + TestSupport.day(1) + " 19:00:00|Sevilla FC|Real Madrid||");
        ResultActivity results = open("Results", ResultActivity.class);
        RecyclerView list = results.findViewById(R.id.list);

        // The texts of the whole screen: the title, the spinner's "All clubs", then the past days,
        // oldest first. The two fixtures of day -1 share one header, and the fixtures of today and
        // tomorrow are absent.
        List<String> all = TestSupport.texts(results.findViewById(android.R.id.content));
        assertEquals("[Results, All clubs, " + TestSupport.shownDay(-3) + " (3 days ago), 20:00, Real Madrid, 2, 1, Sevilla FC, "
                + TestSupport.shownDay(-1) + " (Yesterday), 18:30, Getafe CF, 1, 3, Real Madrid, 21:00, Sevilla FC, 0, 0, Getafe CF]",
                all.toString());
        for (int i = 0; i < list.getChildCount(); i++) {
            View bell = list.getChildAt(i).findViewById(R.id.tbReminder);
            // A row either has no bell or has it GONE.
            assertTrue(bell == null || bell.getVisibility() == View.GONE);
        }

        Spinner clubs = results.findViewById(R.id.spinnerClub);
        // The position is taken from SharedData.teamNames, so the spinner's entries must follow
        // that list's order.
        clubs.setSelection(SharedData.teamNames.indexOf("Sevilla FC"));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> sevilla = TestSupport.texts(list);
        // The club played fixtures 1 and 3, on two different days: 2 headers plus 2 rows of 5
        // texts gives 12. Fixture 2, at 18:30, is dropped.
        assertEquals(all.toString(), 12, sevilla.size());
        assertTrue(sevilla.toString(), !sevilla.contains("18:30"));
        clubs.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Going back to "All clubs" restores the full list, which is everything after the title
        // and the spinner text.
        assertEquals(all.subList(2, all.size()), TestSupport.texts(list));
    }

    @Test
    public void resultsAskForAnAppInstallAdAndCloseWithoutAnInterstitial() throws Exception {
        server = TestSupport.serve("spain|team|1|Real Madrid|A");
        asked.clear();
        ResultActivity results = open("Results", ResultActivity.class);
        // Counting from the end skips anything the main screen asked for earlier; the order must
        // be install-ad listener, error listener, then the request.
        int n = asked.size();
        assertTrue(asked.toString(), asked.get(n - 3) instanceof NativeAppInstallListener);
        assertTrue(asked.toString(), asked.get(n - 2) instanceof ResultAdErrorListener);
        assertTrue(asked.toString(), asked.get(n - 1) instanceof AdRequest);

        results.onBackPressed();
        assertTrue(results.isFinishing());
        // Each closing path gets a fresh screen, because the one before is already finishing.
        ResultActivity home = Robolectric.buildActivity(ResultActivity.class).setup().get();
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertTrue(home.isFinishing());
        ResultActivity afterAd = Robolectric.buildActivity(ResultActivity.class).setup().get();
        new ResultAdListener(afterAd).onAdClosed();
        assertTrue(afterAd.isFinishing());
    }

    @Test
    public void otherAppsListFiveAppsAndOpenOrFindThem() throws Exception {
        server = TestSupport.serve("spain|team|1|Real Madrid|A");
        MyOtherAppActivity apps = open("Other apps", MyOtherAppActivity.class);
        ListView listView = apps.findViewById(R.id.listviewicon);
        List<String> texts = TestSupport.texts(listView);
        // Five apps, each with a title and a description, give 10 texts; entry 1 owns texts 2 and
        // 3.
        assertEquals(texts.toString(), 10, texts.size());
        assertEquals("Catatan Belanja", texts.get(2));
        assertEquals("Catat dan hitung Belanja jadi lebih mudah", texts.get(3));
        for (int i = 0; i < listView.getChildCount(); i++) {
            assertTrue(((ImageView) listView.getChildAt(i).findViewById(R.id.icon)).getDrawable() != null);
        }

        // Only the app at position 1 is given a launcher activity, so tapping it launches the app.
        // Tapping position 0 gets a market VIEW intent instead.
        ComponentName launcher = new ComponentName("net.sampledev.catatbelanja", "net.sampledev.catatbelanja.Main");
        shadowOf(apps.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(apps.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        listView.performItemClick(listView.getChildAt(1), 1, 1);
        assertEquals(launcher, shadowOf(apps).getNextStartedActivity().getComponent());
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        Intent store = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.sampledev.calendar.id", store.getDataString());

        shadowOf(apps).clickMenuItem(android.R.id.home);
        assertTrue(apps.isFinishing());
    }
}
