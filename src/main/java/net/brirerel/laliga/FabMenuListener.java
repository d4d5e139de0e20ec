/*
 * Routes floating-menu selections from the score screen to other screens, one activity per menu
 * id, each started from the held ScoreActivity.
 */
package net.brirerel.laliga;

import android.content.Intent;
import android.view.MenuItem;

import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter;

class FabMenuListener extends SimpleMenuListenerAdapter {
    final ScoreActivity activity;

    FabMenuListener(ScoreActivity scoreActivity) {
        this.activity = scoreActivity;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // The ids are checked in order and the first match wins. Each matched id starts its
        // activity and returns true, marking the selection as handled.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_klasemen) {
            activity.startActivity(new Intent(activity, KlasemenActivity.class));
            return true;
        }
        if (itemId == R.id.action_babak) {
            activity.startActivity(new Intent(activity, TabBabakActivity.class));
            return true;
        }
        if (itemId == R.id.action_topscore) {
            Intent intent = new Intent(this.activity, TopScoreActivity.class);
            // TopScoreActivity is the only target given an extra: the string id set to "1".
            intent.putExtra("id", "1");
            this.activity.startActivity(intent);
            return true;
        }
        if (itemId == R.id.action_ota) {
            activity.startActivity(new Intent(activity, MyOtherAppActivity.class));
            return true;
        }
        // Any id not listed above returns false, leaving the selection unhandled. Only
        // action_result gets past this check and opens ResultActivity.
        if (itemId != R.id.action_result) {
            return false;
        }
        activity.startActivity(new Intent(activity, ResultActivity.class));
        return true;
    }
}
