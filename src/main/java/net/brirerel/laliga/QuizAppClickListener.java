/*
 * Dialog button handler that dismisses its dialog, then asks the score activity's openApp to open
 * one fixed package.
 */
package net.brirerel.laliga;

import android.app.Dialog;
import android.view.View;

class QuizAppClickListener implements View.OnClickListener {
    final ScoreActivity activity;
    final Dialog dialog;

    QuizAppClickListener(ScoreActivity scoreActivity, Dialog dialog) {
        this.activity = scoreActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.openApp("net.sampledev.quizsepakbola");
    }
}
