/*
 * Holds app-wide static state shared between screens: lists of standings, fixtures, scorers and
 * team names, fixed label arrays and SimpleDateFormat instances, plus helpers for time zone
 * offsets and match reminders. getGmtOffset produces a GMT+hh:mm string in the form
 * convertTimeZone parses back to shift a date, and scheduleReminders walks reminderFixtures and
 * hands each future, active match to ReminderScheduler. The lists start empty.
 */
package net.brirerel.laliga;

import android.content.Context;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import net.brirerel.laliga.model.Fixture;
import net.brirerel.laliga.model.Standing;
import net.brirerel.laliga.model.TopScorer;
import net.brirerel.laliga.reminder.ReminderScheduler;

public class SharedData {
    public static int nilValue = 9999999;
    public static List<Standing> standings = new ArrayList<>();
    public static List<Fixture> reminderFixtures = new ArrayList<>();
    public static List<Fixture> fixtures = new ArrayList<>();
    public static List<Object> topScorers = new ArrayList<>();
    public static List<TopScorer> scorers = new ArrayList<>();
    public static List<String> teamNames = new ArrayList<>();
    public static String[] groupLetters = {"A", "B"};
    public static String[] knockoutStages = {"Semi Finals", "3rd Place", "Final"};
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    public static SimpleDateFormat displayDateTimeFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Uses the default zone's offset at the current instant, so daylight saving is included; hours
     * and minutes are made positive and the sign is added separately. For +19800000 ms, 5 hours
     * and 330 % 60 = 30 minutes give GMT+05:30; for -12600000 ms integer division gives -3 and
     * -30, shown as GMT-03:30.
     */
    public static String getGmtOffset() {
        TimeZone timeZone = TimeZone.getDefault();
        Calendar calendar = GregorianCalendar.getInstance(timeZone);
        int offsetInMillis = timeZone.getOffset(calendar.getTimeInMillis());

        String offset = String.format("%02d:%02d",
                Math.abs(offsetInMillis / 3600000),
                Math.abs((offsetInMillis / 60000) % 60));
        offset = "GMT" + (offsetInMillis >= 0 ? "+" : "-") + offset;

        return offset;
    }

    /**
     * Reads the hh:mm after a plus or minus sign and adds it, negated for minus, to the date, then
     * formats with the given pattern: 18:00 with GMT+05:30 and HH:mm gives 23:30. An offset with
     * no sign takes the minus branch, where the split has no second part and indexing throws.
     */
    public static String convertTimeZone(Date date, String offset, String format) {
        int pHours = 0;
        int pMinutes = 0;
        if (offset.contains("+")) {
            String[] splits = offset.split("\\+");
            String time = splits[1];
            splits = time.split(":");
            pHours = Integer.parseInt(splits[0]);
            pMinutes = Integer.parseInt(splits[1]);
        } else {
            String[] splits = offset.split("-");
            String time = splits[1];
            splits = time.split(":");
            pHours = Integer.parseInt(splits[0]);
            pMinutes = Integer.parseInt(splits[1]);
            pHours *= -1;
            pMinutes *= -1;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, pHours);
        calendar.add(Calendar.MINUTE, pMinutes);
        SimpleDateFormat convertFormat=new SimpleDateFormat(format);

        return convertFormat.format(calendar.getTime());
    }

    /**
     * For each reminder fixture, the numeric id becomes the reminder id and the match date, parsed
     * with dateTimeFormat, becomes the alarm time; a fixture whose date fails to parse is logged
     * and skipped. A reminder is scheduled, with the app name as title and the fixture title as
     * message, only when the match is still in the future and its status string is exactly "1".
     */
    public static void scheduleReminders(Context context) {
        for (int i = 0; i < SharedData.reminderFixtures.size(); i++) {
            Fixture fixture = SharedData.reminderFixtures.get(i);
            int reminderId = 0;
            try {
                reminderId = Integer.parseInt(fixture.getId());
            } catch (Exception ex) {
                // a non-numeric id leaves the reminder id at 0
            }
            Calendar calendar = Calendar.getInstance();
            Date curDate = new Date();
            Date reminderDate = new Date();
            try {
                reminderDate = SharedData.dateTimeFormat.parse(fixture.getMatchDate());
                calendar.setTime(reminderDate);
            } catch (ParseException ex) {
                Log.e("ReminderEditActivity", ex.getMessage(), ex);
                continue;
            }
            String message = fixture.getTitle();
            String title = context.getResources().getString(R.string.app_name);

            boolean status = fixture.getStatus().equals("1");

            if (curDate.getTime() < reminderDate.getTime() && status) {
                ReminderScheduler reminderScheduler = new ReminderScheduler(context);
                reminderScheduler.scheduleReminder(reminderId, calendar, title, message);
            }
        }
    }
}
