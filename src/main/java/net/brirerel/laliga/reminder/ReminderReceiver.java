/*
 * Turns a fired reminder broadcast into a notification. The title and message come from the intent
 * extras that ReminderScheduler writes under the shared EXTRA_ keys, and the id extra becomes the
 * notification id.
 */
package net.brirerel.laliga.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import net.brirerel.laliga.R;

/**
 * Receives a reminder alarm set by ReminderScheduler and posts its notification.
 */
public class ReminderReceiver extends BroadcastReceiver {
    static final String EXTRA_ID = "id";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_MESSAGE = "message";
    private static final String CHANNEL_ID = "reminders";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O onward, a notification needs a channel. The channel is created on every
        // broadcast, and creating one that already exists does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // setAutoCancel removes the notification once the user taps it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.bell_on)
                .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                .setContentText(intent.getStringExtra(EXTRA_MESSAGE))
                .setAutoCancel(true);
        // A missing id extra falls back to 0. Notifications posted with the same id replace each
        // other, so only the latest reminder for an id stays visible.
        manager.notify(intent.getIntExtra(EXTRA_ID, 0), builder.build());
    }
}
