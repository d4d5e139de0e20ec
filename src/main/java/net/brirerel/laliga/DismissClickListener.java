/*
 * Dialog button handler that only dismisses the dialog it was built with, leaving the activity
 * open and starting nothing else.
 */
package net.brirerel.laliga;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ScoreActivity activity;
    final Dialog dialog;

    DismissClickListener(ScoreActivity scoreActivity, Dialog dialog) {
        this.activity = scoreActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
