/*
 * Filters the result screen by the club picked in a spinner, looking up the club name in
 * SharedData.teamNames by position.
 */
package net.brirerel.laliga;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final ResultActivity activity;

    SpinnerSelectionListener(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Assumes the spinner lists clubs in the same order as SharedData.teamNames, because
        // position i indexes that list directly.
        activity.filterByClub(SharedData.teamNames.get(i));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
