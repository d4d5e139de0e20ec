/*
 * Wraps AlarmManager. setReminder packs id, title and message into an explicit broadcast intent
 * for ReminderReceiver and schedules it, and scheduleReminder is the same call under another name.
 */
package net.brirerel.laliga.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

/**
 * Sets an alarm at a match's kick-off. The alarm is keyed by id, so setting it again for the same
 * id replaces it. When it goes off, ReminderReceiver shows title and message as a notification.
 */
public class ReminderScheduler {
    private final Context context;

    public ReminderScheduler(Context context) {
        this.context = context;
    }

    public void setReminder(int id, Calendar when, String title, String message) {
        Intent intent = new Intent(context, ReminderReceiver.class);
        intent.putExtra(ReminderReceiver.EXTRA_ID, id);
        intent.putExtra(ReminderReceiver.EXTRA_TITLE, title);
        intent.putExtra(ReminderReceiver.EXTRA_MESSAGE, message);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same
        // request code, so a reminder that is set again carries the new title and message.
        // FLAG_IMMUTABLE is only available from Android M onward.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts in wall-clock time and wakes the device. A time already in the past
        // fires right away, and on newer Android versions set may deliver the alarm inexactly.
        alarmManager.set(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), pendingIntent);
    }

    public void scheduleReminder(int id, Calendar when, String title, String message) {
        setReminder(id, when, title, message);
    }
}
