/*
 * Dialog button handler that leaves the score screen altogether.
 */
package net.brirerel.laliga;

import android.app.Dialog;
import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final ScoreActivity activity;
    final Dialog dialog;

    ExitClickListener(ScoreActivity scoreActivity, Dialog dialog) {
        this.activity = scoreActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish, so it is not left showing over a finishing
        // activity.
        dialog.dismiss();
        activity.finish();
    }
}
