/*
 * Tests the standings, top-scorer, knockout and group screens, all opened from the main screen's
 * floating-button menu. They share one fixed league that startMain serves and loads: five clubs,
 * eight played fixtures, three upcoming ones and three scorers. The knockout and group tabs are
 * chosen by each fixture's REMARK, which setRemarks writes into tbl_fixtures before telling main
 * to reload from the database. Each tab's texts are read from the fragment the ViewPager created
 * for it.
 */
package net.brirerel.laliga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class TablesTest {
    private HttpServer server;
    /**
     * The screen every test opens from; setRemarks reloads it so the tabs see the new remarks.
     */
    private ScoreActivity main;

    private static String played(int id, String home, String away, int homeGoals, int awayGoals) {
        // Kick-off is on day -10 + id at 15:00, so fixture 1 was nine days ago and fixture 8 two
        // days ago.
        return "spain|fixture|" + id + "|" + TestSupport.day(-10 + id) + " 15:00:00|" + home + "|" + away + "|" + homeGoals + "|" + awayGoals;
    }

    /** Alpha 10 points, Bravo 9 (more goal difference), then three teams on 1 point. */
    @Before
    public void startMain() throws Exception {
        server = TestSupport.serve(
                "spain|team|1|Echo|A", "spain|team|2|Delta|B", "spain|team|3|Charlie|A",
                "spain|team|4|Bravo|B", "spain|team|5|Alpha|A",
                played(1, "Alpha", "Echo", 1, 0), played(2, "Alpha", "Echo", 1, 0), played(3, "Alpha", "Echo", 1, 0),
                played(4, "Alpha", "Delta", 0, 0), played(5, "Bravo", "Echo", 5, 0), played(6, "Bravo", "Echo", 5, 0),
                played(7, "Bravo", "Echo", 5, 0), played(8, "Charlie", "Echo", 2, 2),
                "spain|fixture|20|" + TestSupport.day(1) + " 20:00:00|Alpha|Bravo||",
                "spain|fixture|21|" + TestSupport.day(2) + " 18:30:00|Charlie|Delta||",
                "spain|fixture|22|" + TestSupport.day(2) + " 21:00:00|Echo|Bravo||",
                "spain|scorer|1|Leo Marin|9|B", "spain|scorer|2|Ana Ruiz|10|A", "spain|scorer|3|Ivo Sanz|2|A");
        main = TestSupport.startMainScreen();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private <T extends Activity> T open(String fabItem, Class<T> cls) {
        return TestSupport.openFromFab(main, fabItem, cls);
    }

    private void assertBackAndHomeFinish(String fabItem, Class<? extends Activity> cls) {
        // A new screen is opened for each close, since the first one is already finishing.
        Activity activity = open(fabItem, cls);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        activity = open(fabItem, cls);
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void standingsListTheTableByPointsGoalDifferenceGoalsFor() throws Exception {
        KlasemenActivity activity = open("Standings", KlasemenActivity.class);
        assertEquals("Standings", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.top_recycler_view);
        // Alpha: 3 wins 1-0 and a 0-0 draw, P 4, GF 3, GA 0, 10 points. Bravo: three 5-0 wins, 9
        // points. Charlie, Delta and Echo have 1 point each. Goal difference (0, 0, -18) then
        // goals for (2, 0) order them Charlie, Delta, Echo.
        assertEquals("[1, Alpha, 4, 3, 1, 0, 3, 0, 10, 2, Bravo, 3, 3, 0, 0, 15, 0, 9, "
                + "3, Charlie, 1, 0, 1, 0, 2, 2, 1, 4, Delta, 1, 0, 1, 0, 0, 0, 1, "
                + "5, Echo, 7, 0, 1, 6, 2, 20, 1]", TestSupport.texts(list).toString());
        for (int i = 0; i < 5; i++) {
            // Row backgrounds alternate by position: even rows Aquamarine, odd rows LightSkyBlue.
            int color = activity.getResources().getColor(i % 2 == 0 ? R.color.Aquamarine : R.color.LightSkyBlue);
            assertEquals(color, ((ColorDrawable) list.getChildAt(i).getBackground()).getColor());
        }
        // AdView's private lastRequest field is read through reflection; a non-null value shows
        // the screen asked its banner for an ad.
        Field request = AdView.class.getDeclaredField("lastRequest");
        request.setAccessible(true);
        assertNotNull(request.get(activity.findViewById(R.id.adView)));
        assertBackAndHomeFinish("Standings", KlasemenActivity.class);
    }

    @Test
    public void topScorersListHeaderThenScorersByGoals() {
        TopScoreActivity activity = open("Top Scorers", TopScoreActivity.class);
        assertEquals("Top Scorers", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // A header row comes first, then the scorers by goals, highest first: 10, 9, 2.
        assertEquals("[Name, Goal, Ana Ruiz, 10, Leo Marin, 9, Ivo Sanz, 2]",
                TestSupport.texts(activity.findViewById(R.id.top_recycler_view)).toString());
        assertBackAndHomeFinish("Top Scorers", TopScoreActivity.class);
    }

    private void setRemarks(String... idAndRemark) {
        // Arguments go in pairs of ID then remark, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last pair.
        for (int i = 0; i < idAndRemark.length; i += 2) {
            ScoreActivity.database.execSQL("UPDATE tbl_fixtures SET REMARK = ? WHERE ID = ?",
                    new Object[]{idAndRemark[i + 1], idAndRemark[i]});
        }
        main.loadFromDatabase();
    }

    /** The texts of the tab's page, and that no bell shows on it. */
    private static List<String> page(Activity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.container);
        // Selecting the tab and idling lets the pager create its fragment. FragmentPagerAdapter
        // tags each fragment "android:switcher:<pager id>:<position>".
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        View view = ((AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + tab).getView();
        List<String> texts = TestSupport.texts(view);
        assertEquals(0, countVisibleBells(view));
        return texts;
    }

    private static int countVisibleBells(View view) {
        // Counts this view if it is a visible bell, then walks all descendants.
        int count = view.getId() == R.id.tbReminder && view.getVisibility() == View.VISIBLE ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += countVisibleBells(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    @Test
    public void knockoutTabsListEachStagesFixturesByDay() {
        // Fixture 22's remark is lowercase yet lands on the Final tab, so the test requires
        // remarks to be matched without regard to case. No fixture is marked for the 3rd Place
        // tab, so it lists nothing.
        setRemarks("20", "Semi Finals", "21", "Semi Finals", "8", "Final", "22", "final");
        TabBabakActivity activity = open("Knockout", TabBabakActivity.class);
        ViewPager pager = activity.findViewById(R.id.container);
        assertEquals("Semi Finals|3rd Place|Final", pager.getAdapter().getPageTitle(0) + "|"
                + pager.getAdapter().getPageTitle(1) + "|" + pager.getAdapter().getPageTitle(2));
        // Unplayed fixtures show empty strings for both scores.
        assertEquals("[, Tomorrow " + TestSupport.shownDay(1) + ", 20:00, Alpha, , , Bravo, "
                + TestSupport.shownDay(2) + " (2 days to go), 18:30, Charlie, , , Delta]", page(activity, 0).toString());
        assertEquals("[]", page(activity, 1).toString());
        // The played fixture 8, from two days ago, comes before the upcoming fixture 22.
        assertEquals("[, " + TestSupport.shownDay(-2) + " (2 days ago), 15:00, Charlie, 2, 2, Echo, "
                + TestSupport.shownDay(2) + " (2 days to go), 21:00, Echo, , , Bravo]", page(activity, 2).toString());
    }

    @Test
    public void groupTabsShowTheGroupsTeamsAndFixtures() {
        // Fixture 4 is Alpha against Delta, a group B club, yet it is listed under group A.
        // Fixtures are grouped by REMARK, while the table rows follow each club's code.
        setRemarks("20", "A", "4", "A", "21", "B");
        TabGroupActivity activity = open("Team club", TabGroupActivity.class);
        // Group A's table holds the code-A clubs in standings order, with the header row numbered
        // first.
        assertEquals("[Group A, 1, Name, P, W, D, L, F, A, PT, 2, Alpha, 4, 3, 1, 0, 3, 0, 10, "
                + "3, Charlie, 1, 0, 1, 0, 2, 2, 1, 4, Echo, 7, 0, 1, 6, 2, 20, 1, "
                + TestSupport.shownDay(-6) + " (6 days ago), 15:00, Alpha, 0, 0, Delta, Tomorrow " + TestSupport.shownDay(1)
                + ", 20:00, Alpha, , , Bravo]", page(activity, 0).toString());
        assertEquals("[Group B, 1, Name, P, W, D, L, F, A, PT, 2, Bravo, 3, 3, 0, 0, 15, 0, 9, "
                + "3, Delta, 1, 0, 1, 0, 0, 0, 1, " + TestSupport.shownDay(2) + " (2 days to go), 18:30, Charlie, , , Delta]",
                page(activity, 1).toString());
    }
}
