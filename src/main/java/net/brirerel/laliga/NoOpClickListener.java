/*
 * Click handler whose onClick is empty, so a click on the view it is set on has no effect.
 */
package net.brirerel.laliga;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final ScoreActivity activity;

    NoOpClickListener(ScoreActivity scoreActivity) {
        this.activity = scoreActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
