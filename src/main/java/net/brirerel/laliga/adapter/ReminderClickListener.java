/*
 * Toggles a fixture's reminder flag when its bell icon is tapped. Turning the flag on schedules a
 * reminder through ReminderScheduler at the match's parsed date and time, but only when that
 * moment is still ahead; turning it off just clears the flag. In both cases the bell image is
 * swapped and the fixture's new state is passed to ScoreActivity.updateFixtureStatus.
 */
package net.brirerel.laliga.adapter;

import android.util.Log;
import android.view.View;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import net.brirerel.laliga.R;
import net.brirerel.laliga.ScoreActivity;
import net.brirerel.laliga.SharedData;
import net.brirerel.laliga.model.Fixture;
import net.brirerel.laliga.reminder.ReminderScheduler;

class ReminderClickListener implements View.OnClickListener {
    final ScoreAdapter adapter;
    final Fixture match;

    ReminderClickListener(ScoreAdapter scoreAdapter, Fixture fixture) {
        this.adapter = scoreAdapter;
        this.match = fixture;
    }

    @Override
    public void onClick(View view) {
        String bid = "bell_on";
        // The flag is held as the string "0" or "1", and any value other than "0" counts as on and
        // gets switched off.
        if (match.getReminder().equals("0")) {
            match.setReminder("1");
            // If parsing fails, mDate keeps this creation time, which is never later than today,
            // so no reminder is set even though the flag becomes "1".
            Date mDate = new Date();
            Date today = new Date();
            Calendar calendar = Calendar.getInstance();
            try {
                mDate = SharedData.dateTimeFormat.parse(match.getDateTime());
                calendar.setTime(mDate);
            } catch (ParseException e) {
                Log.e("EverydayReminder", e.getMessage(), e);
            }

            String leagueName = adapter.context.getResources().getString(R.string.app_name);
            String message = match.getDescription();
            String id = match.getId();
            // only matches that are still ahead get a reminder
            if (today.getTime() < mDate.getTime()) {
                ReminderScheduler sch = new ReminderScheduler(adapter.context);
                // Integer.parseInt throws NumberFormatException unless the fixture id is numeric;
                // the number becomes the reminder's id.
                sch.setReminder(Integer.parseInt(id), calendar, leagueName, message);
            }
        } else {
            match.setReminder("0");
            bid = "bell_off";
        }
        // Looks up the bell drawable by name; getIdentifier returns 0 when no drawable has that
        // name.
        int resId = adapter.context.getResources().getIdentifier(bid, "drawable", adapter.context.getPackageName());
        view.setBackgroundResource(resId);
        ScoreActivity.updateFixtureStatus(match);
    }
}
