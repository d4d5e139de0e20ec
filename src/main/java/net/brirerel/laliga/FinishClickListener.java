/*
 * Click handler that closes its dialog and then finishes the activity that owns it.
 */
package net.brirerel.laliga;

import android.app.Dialog;
import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ScoreActivity activity;
    final Dialog dialog;

    FinishClickListener(ScoreActivity scoreActivity, Dialog dialog) {
        this.activity = scoreActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
