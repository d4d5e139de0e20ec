/*
 * Filters the score screen by the club chosen in a spinner.
 */
package net.brirerel.laliga;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    final ScoreActivity activity;

    SpinnerItemListener(ScoreActivity scoreActivity) {
        this.activity = scoreActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position is used as an index into clubNames, so that list must hold the spinner's
        // entries in the same order.
        activity.filterByClub(activity.clubNames.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
