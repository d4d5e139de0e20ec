/*
 * Tests the reminder bell on the main screen's fixture rows, against a server that serves fixtures
 * at exact local hours. Tapping the bell switches its drawable and the fixture's STATUS in
 * tbl_fixtures. Switching it on schedules an RTC_WAKEUP alarm at kick-off, with the fixture ID as
 * request code, and firing that alarm posts a notification. A second test covers past and
 * switched-off fixtures and a reload from the server.
 */
package net.brirerel.laliga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Sets the local wall-clock hour with minutes, seconds and milliseconds zeroed, so the alarm's
     * trigger time can be compared exactly. For example, at(1, 20) is tomorrow at 20:00:00.000.
     */
    private static Calendar at(int dayOffset, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static String fixture(int id, Calendar when) {
        // Formatted with SharedData.dateTimeFormat, the screen's own format, so the stored time
        // stands for the same instant as when. Both score fields are empty.
        return "spain|fixture|" + id + "|" + SharedData.dateTimeFormat.format(when.getTime()) + "|Real Madrid|Sevilla FC||";
    }

    private static ShadowAlarmManager alarms() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private static String status(int id) {
        try (Cursor c = ScoreActivity.database.rawQuery("SELECT STATUS FROM tbl_fixtures WHERE ID=?", new String[]{"" + id})) {
            // Null when no fixture has the ID.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static int bellResource(View bell) {
        // Compares which drawable resource the background was created from, so bell_on and
        // bell_off can be told apart.
        return shadowOf(bell.getBackground()).getCreatedFromResId();
    }

    /** The bell of the first fixture row on the main screen. */
    private static View bell(ScoreActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        // The returned texts are not needed; the call is made only for its effect on the list
        // before its children are searched.
        TestSupport.texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View bell = list.getChildAt(i).findViewById(R.id.tbReminder);
            if (bell != null) {
                return bell;
            }
        }
        throw new AssertionError("no bell");
    }

    @Test
    public void bellSetsAnAlarmThatNotifiesAtKickOffAndTurnsOff() throws Exception {
        Calendar kickOff = at(1, 20);
        server = TestSupport.serve("spain|team|1|Real Madrid|A", "spain|team|2|Sevilla FC|B", fixture(7, kickOff));
        ScoreActivity activity = TestSupport.startMainScreen();
        View bell = bell(activity);
        assertEquals(R.drawable.bell_off, bellResource(bell));

        bell.performClick();
        assertEquals(R.drawable.bell_on, bellResource(bell));
        assertEquals("1", status(7));
        List<ShadowAlarmManager.ScheduledAlarm> set = alarms().getScheduledAlarms();
        assertEquals(1, set.size());
        assertEquals(kickOff.getTimeInMillis(), set.get(0).getTriggerAtMs());
        assertEquals(AlarmManager.RTC_WAKEUP, set.get(0).getType());
        // The request code is the fixture ID, 7 here.
        assertEquals(7, shadowOf(set.get(0).operation).getRequestCode());

        // Sending the PendingIntent stands for the alarm going off; idling the main looper
        // delivers it before the notifications are read.
        set.get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(activity.getString(R.string.app_name), shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Real Madrid vs Sevilla FC", shown.get(0).extras.getString(Notification.EXTRA_TEXT));

        bell.performClick();
        assertEquals(R.drawable.bell_off, bellResource(bell));
        assertEquals("0", status(7));
    }

    @Test
    public void pastOrOffFixturesGetNoAlarmAndRefreshKeepsStatus() throws Exception {
        Calendar future = at(1, 20);
        server = TestSupport.serve("spain|team|1|Real Madrid|A", "spain|team|2|Sevilla FC|B",
                fixture(7, future), fixture(8, at(2, 18)), fixture(9, at(-1, 12)));
        // The first bell belongs to fixture 9, a day in the past: its STATUS becomes "1", but no
        // alarm is scheduled.
        bell(TestSupport.startMainScreen()).performClick();
        assertEquals("1", status(9));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        // Fixture 7 is switched on in the database only, without an alarm, to see what a fresh
        // start rebuilds.
        ScoreActivity.database.execSQL("UPDATE tbl_fixtures SET STATUS='1' WHERE ID=7");

        // The new start reloads the same fixtures from the server but keeps each stored STATUS. It
        // schedules an alarm only for fixture 7, which is on and ahead; fixture 9 is past and
        // fixture 8 is off.
        TestSupport.startMainScreen();
        assertEquals("1", status(7));
        assertEquals("0", status(8));
        assertEquals("1", status(9));
        List<ShadowAlarmManager.ScheduledAlarm> set = alarms().getScheduledAlarms();
        assertEquals(1, set.size());
        assertEquals(future.getTimeInMillis(), set.get(0).getTriggerAtMs());
        assertEquals(7, shadowOf(set.get(0).operation).getRequestCode());
    }
}
