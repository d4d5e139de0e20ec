/*
 * Checks that the main screen turns server data into day headers, fixture rows and bold winners.
 * It also checks that the screen writes fixtures, computed standings and top scorers into
 * ScoreActivity.database. A second test shows that day counts follow calendar days across a clock
 * change and that convertTimeZone applies half-hour offsets. Each test starts its own server, and
 * stopServer stops it afterwards.
 */
package net.brirerel.laliga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void fillsTheListAndTheDatabaseFromTheServer() throws Exception {
        server = TestSupport.serve(
                "spain|team|1|Real Madrid|A", "spain|team|2|Sevilla FC|B",
                "spain|fixture|7|" + TestSupport.day(1) + " 20:00:00|Real Madrid|Sevilla FC|3|1",
                "spain|fixture|8|" + TestSupport.day(2) + " 18:30:00|Sevilla FC|Real Madrid|0|2",
                "spain|scorer|1|Ana Ruiz|4|A", "spain|scorer|2|Leo Marin|2|B");
        ScoreActivity activity = TestSupport.startMainScreen();
        RecyclerView list = activity.findViewById(R.id.list);

        List<String> texts = TestSupport.texts(list);
        // Two fixtures on different days give two header rows plus two fixture rows.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(texts.toString(), texts.contains("Tomorrow " + TestSupport.shownDay(1)));
        assertTrue(texts.toString(), texts.contains(TestSupport.shownDay(2) + " (2 days to go)"));
        // A fixture row's texts run: time, home club, home score, away score, away club.
        assertEquals(texts.toString(), "[20:00, Real Madrid, 3, 1, Sevilla FC]",
                texts.subList(texts.indexOf("20:00"), texts.indexOf("20:00") + 5).toString());
        assertEquals("[18:30, Sevilla FC, 0, 2, Real Madrid]",
                texts.subList(texts.indexOf("18:30"), texts.indexOf("18:30") + 5).toString());
        // The winner's club and score are bold: the home side in the first row, the away side in the second.
        assertTrue(bold(list.getChildAt(1), R.id.cluba));
        assertFalse(bold(list.getChildAt(1), R.id.clubb));
        assertTrue(bold(list.getChildAt(3), R.id.scoreb));

        // Both fixtures are stored with STATUS 0, the bell-off state.
        assertEquals("7 Real Madrid 3 1 0|8 Sevilla FC 0 2 0|", rows("SELECT ID, HOME_TEAM, HT_SCORE, AT_SCORE, STATUS FROM tbl_fixtures ORDER BY ID"));
        // Standings are computed from the two results. The first club won 3-1 at home and 2-0
        // away: P 2, W 2, GF 5, GA 1, 3 points a win, 6 points. The other lost both: GF 1, GA 5, 0
        // points.
        assertEquals("Real Madrid A 2 2 0 0 5 1 6|Sevilla FC B 2 0 0 2 1 5 0|", rows("SELECT TEAM_NAME, CODE, P, W, D, L, GF, GA, POINT FROM tbl_standings ORDER BY ID"));
        assertEquals("Ana Ruiz 4 A|Leo Marin 2 B|", rows("SELECT NAME, QTY, CODE FROM tbl_topscorers ORDER BY ID"));
    }

    @Test
    public void dayCountsHoldAcrossADaylightSavingChange() throws Exception {
        // The original zone is kept so the finally block can restore it.
        TimeZone zone = TimeZone.getDefault();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // Clocks go forward an hour tomorrow, so the day after tomorrow starts 47 hours from today.
        TimeZone shifted = new SimpleTimeZone(zone.getRawOffset(), "Shifted", tomorrow.get(Calendar.MONTH),
                tomorrow.get(Calendar.DAY_OF_MONTH), 0, 3600000, (tomorrow.get(Calendar.MONTH) + 6) % 12, 1, 0, 3600000);
        // SharedData's formats keep their own zone, so they are switched along with the default.
        // The finally block resets all three even when the assertion fails, so later tests keep
        // the real zone.
        TimeZone.setDefault(shifted);
        SharedData.dateFormat.setTimeZone(shifted);
        SharedData.displayDateFormat.setTimeZone(shifted);
        try {
            server = TestSupport.serve("spain|team|1|Real Madrid|A", "spain|team|2|Sevilla FC|B",
                    "spain|fixture|8|" + TestSupport.day(2) + " 18:30:00|Sevilla FC|Real Madrid||");
            List<String> texts = TestSupport.texts(TestSupport.startMainScreen().findViewById(R.id.list));
            // Only 47 hours lie between the two midnights, and 47 divided by 24 is 1. Expecting "2
            // days to go" therefore requires the count to go by calendar day.
            assertTrue(texts.toString(), texts.contains(TestSupport.shownDay(2) + " (2 days to go)"));
        } finally {
            TimeZone.setDefault(zone);
            SharedData.dateFormat.setTimeZone(zone);
            SharedData.displayDateFormat.setTimeZone(zone);
        }
        // A half-hour offset moves the time by its minutes too, either way.
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        Date noon = time.parse("12:00");
        // 12:00 plus 5:30 gives 17:30, and 12:00 minus 3:30 gives 08:30.
        assertEquals("17:30", SharedData.convertTimeZone(noon, "GMT+05:30", "HH:mm"));
        assertEquals("08:30", SharedData.convertTimeZone(noon, "GMT-03:30", "HH:mm"));
    }

    private static boolean bold(View row, int id) {
        Typeface typeface = ((TextView) row.findViewById(id)).getTypeface();
        // A null typeface counts as not bold; otherwise only the BOLD bit of its style is tested.
        return typeface != null && (typeface.getStyle() & Typeface.BOLD) != 0;
    }

    /**
     * Joins each row's columns with spaces and ends every row with '|'. An empty result gives "",
     * and a NULL column appears as "null". The try block closes the cursor.
     */
    private static String rows(String sql) {
        StringBuilder text = new StringBuilder();
        try (Cursor c = ScoreActivity.database.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    text.append(i == 0 ? "" : " ").append(c.getString(i));
                }
                text.append('|');
            }
        }
        return text.toString();
    }
}
