/*
 * Robolectric tests of the main screen's user actions, run against a local HTTP server that
 * serveLeague fills before each test with three clubs and three fixtures. Each test starts a
 * ScoreActivity and drives it one way: through lost connectivity or failing pages, the club
 * spinner, the options menu, the floating-button menu, back presses or a closed interstitial. The
 * tests then read the results through Robolectric shadows: started intents, toasts, the latest
 * dialog and the activity's preferences. ScoreActivity.database and those preferences outlive a
 * single activity, so a test that starts the screen again sees what the earlier start stored.
 */
package net.brirerel.laliga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenActionsTest {
    /**
     * Created before and stopped after every test; answer500 swaps some of its handlers in the
     * middle of a test.
     */
    private HttpServer server;

    @Before
    public void serveLeague() throws Exception {
        // Fixture 7 lies three days back and has a score, while fixtures 8 and 9 lie one and two
        // days ahead with empty score fields. So listedTimes expects only the times of 8 and 9,
        // 18:30 and 21:00. Days come from TestSupport.day, so the rows stay relative to the day
        // the test runs.
        server = TestSupport.serve("spain|team|1|Real Madrid|A", "spain|team|2|Sevilla FC|B", "spain|team|3|Getafe CF|A",
                "spain|fixture|7|" + TestSupport.day(-3) + " 20:00:00|Real Madrid|Sevilla FC|3|1",
                "spain|fixture|8|" + TestSupport.day(1) + " 18:30:00|Getafe CF|Real Madrid||",
                "spain|fixture|9|" + TestSupport.day(2) + " 21:00:00|Sevilla FC|Getafe CF||");
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** The kick-off times the list shows, of the two fixtures from today on. */
    private static String listedTimes(ScoreActivity activity) {
        // All texts of the list, narrowed to the two kick-off times; retainAll keeps their order
        // and any repeats, so a duplicated row would show as "[18:30, 18:30, 21:00]".
        List<String> texts = TestSupport.texts(activity.findViewById(R.id.list));
        texts.retainAll(Arrays.asList("18:30", "21:00"));
        return texts.toString();
    }

    /**
     * HttpServer.createContext throws IllegalArgumentException when the path already has a
     * context, so the old handler must be removed first.
     */
    private void answer500(String page) {
        server.removeContext("/liga/apifull/" + page);
        server.createContext("/liga/apifull/" + page, ex -> {
            // A length of 0 announces a chunked body; closing the exchange at once ends it empty,
            // so the client sees status 500 with nothing to parse.
            ex.sendResponseHeaders(500, 0);
            ex.close();
        });
    }

    /**
     * The expected outcome of every failure path: the timeout toast, the latest dialog no longer
     * showing, and both upcoming rows still listed from storage. Resetting the toasts keeps this
     * toast from satisfying the next call.
     */
    private static void assertTimeoutToastAndStoredRows(ScoreActivity activity) {
        assertEquals(activity.getString(R.string.error_timeout), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("[18:30, 21:00]", listedTimes(activity));
        ShadowToast.reset();
    }

    @Test
    public void failedRequestsOrNoNetworkShowTheToastAndTheStoredRows() throws Exception {
        // This first start succeeds and stores the rows that the later failing starts must still
        // show.
        TestSupport.startMainScreen();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the real network can be restored after the offline check.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        assertTimeoutToastAndStoredRows(Robolectric.buildActivity(ScoreActivity.class).setup().get());
        shadowOf(network).setActiveNetworkInfo(online);
        // The 500 on listdata.php stays in place, so the last start below faces both pages
        // failing.
        answer500("listdata.php");
        assertTimeoutToastAndStoredRows(TestSupport.startMainScreen());
        answer500("listdatagrup.php");
        assertTimeoutToastAndStoredRows(TestSupport.startMainScreen());
    }

    @Test
    public void clubFilterListsOnlyTheChosenClubsFixtures() throws Exception {
        ScoreActivity activity = TestSupport.startMainScreen();
        Spinner spinner = activity.findViewById(R.id.spinnerClub);
        List<Object> entries = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            entries.add(spinner.getItemAtPosition(i));
        }
        // Entry 0 is the "All clubs" choice, and the clubs follow in the order the spinner gets
        // them.
        assertEquals("[All clubs, Real Madrid, Getafe CF, Sevilla FC]", entries.toString());
        // Position 3 is the club in fixture 9 but not in fixture 8, so only 21:00 remains.
        // Position 0 brings both times back.
        spinner.setSelection(3);
        assertEquals("[21:00]", listedTimes(activity));
        spinner.setSelection(0);
        assertEquals("[18:30, 21:00]", listedTimes(activity));
    }

    /**
     * Fills a throwaway PopupMenu's Menu through onCreateOptionsMenu and selects every item whose
     * title matches. It then requires the next started intent to name the given screen and builds
     * that screen from the intent. If no title matches, no intent is started and
     * next.getComponent() fails with a NullPointerException.
     */
    private static <T extends Activity> T openFromMenu(ScoreActivity activity, String title, Class<T> screen) {
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.list)).getMenu();
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                activity.onOptionsItemSelected(menu.getItem(i));
            }
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void optionsMenuOpensIconLicenseAndPrivacyPolicy() throws Exception {
        ScoreActivity activity = TestSupport.startMainScreen();
        IconLicenseActivity license = openFromMenu(activity, "Icon license", IconLicenseActivity.class);
        assertTrue(TestSupport.texts(license.getWindow().getDecorView()).contains(license.getString(R.string.icon_license_text)));

        WebView webView = openFromMenu(activity, "Privacy policy", PrivacyPolicyActivity.class).findViewById(R.id.mywebview);
        // The policy page is loaded with the app name as its last query value.
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("appname=La Liga"));
        // The code -2 is WebViewClient.ERROR_HOST_LOOKUP; the screen is expected to toast the
        // failure's description.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "x");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Idling the main looper lets a dialog posted by the screen appear. The button must be visible
     * before the click, since some buttons are GONE outside certain locales. Returns the intent
     * the click started, or null if there was none.
     */
    private static Intent clickDialogButton(ScoreActivity activity, int id) {
        shadowOf(activity.getMainLooper()).idle();
        View button = ShadowDialog.getLatestDialog().findViewById(id);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void fabAppItemsLaunchTheInstalledAppElseItsStorePage() throws Exception {
        String quiz = "com.jawabanbolaguiz";
        ComponentName main = new ComponentName(quiz, quiz + ".Main");
        // Registering an activity with a MAIN/LAUNCHER filter makes the package manager report
        // this app as installed and launchable.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);
        ScoreActivity activity = TestSupport.startMainScreen();

        TestSupport.chooseFabItem(activity, "Football quiz");
        // The installed app is launched directly; the other app has no launcher entry, so a market
        // VIEW intent is started instead.
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
        TestSupport.chooseFabItem(activity, "KTP quiz");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.quizseputarpemilu", store.getAction() + " " + store.getData());

        activity.onBackPressed();
        shadowOf(activity.getMainLooper()).idle();
        // In the default locale the exit dialog hides this partner button.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btnKTP).getVisibility());
    }

    @Test
    @Config(qualifiers = "in")
    public void indonesianExitAndRateDialogsOfferThePartnerApps() throws Exception {
        ScoreActivity activity = TestSupport.startMainScreen();
        activity.onBackPressed();
        assertEquals("market://details?id=com.jadwalmotogp", clickDialogButton(activity, R.id.btnKuisPialaDunia).getDataString());
        activity.onBackPressed();
        assertEquals("market://details?id=com.quizseputarpemilu", clickDialogButton(activity, R.id.btnKTP).getDataString());
        new ScoreAdListener(activity).onAdClosed();
        assertEquals("market://details?id=com.jadwalmotogp", clickDialogButton(activity, R.id.btnKuisPialaDunia).getDataString());
        new ScoreAdListener(activity).onAdClosed();
        assertEquals("market://details?id=com.quizseputarpemilu", clickDialogButton(activity, R.id.btnKTP).getDataString());
    }

    @Test
    public void backAsksToLeaveAndRatingIsRemembered() throws Exception {
        ScoreActivity activity = TestSupport.startMainScreen();
        activity.onBackPressed();
        clickDialogButton(activity, R.id.btnDialogNo);
        // No only dismisses the dialog; Yes finishes the screen.
        assertFalse(activity.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
        activity.onBackPressed();
        clickDialogButton(activity, R.id.btnDialogYes);
        assertTrue(activity.isFinishing());

        activity = TestSupport.startMainScreen();
        activity.onBackPressed();
        clickDialogButton(activity, R.id.btnDialogRate);
        // getPreferences is keyed by activity class, so the flag written here is read by every
        // later ScoreActivity in this test.
        assertEquals("1", activity.getPreferences(Context.MODE_PRIVATE).getString("ISRATE", "0"));
        assertTrue(activity.isFinishing());
        activity = TestSupport.startMainScreen();
        // Captured before back is pressed: if the latest dialog is still this one afterwards, a
        // rated user leaves at once with no new dialog.
        Dialog rated = ShadowDialog.getLatestDialog();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(rated, ShadowDialog.getLatestDialog());
    }

    @Test
    public void closedInterstitialOffersTheRateDialog() throws Exception {
        ScoreActivity activity = TestSupport.startMainScreen();
        new ScoreAdListener(activity).onAdClosed();
        // After an ad closes, the No button reads "later" instead of its exit wording.
        assertEquals(activity.getString(R.string.later), ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogNo)).getText().toString());
        clickDialogButton(activity, R.id.btnDialogNo);
        assertFalse(activity.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
        new ScoreAdListener(activity).onAdClosed();
        // Here Yes means rate, so it stores ISRATE "1" and finishes the screen.
        clickDialogButton(activity, R.id.btnDialogYes);
        assertEquals("1", activity.getPreferences(Context.MODE_PRIVATE).getString("ISRATE", "0"));
        assertTrue(activity.isFinishing());
    }
}
