/*
 * Click handler that closes its dialog, then asks the activity to open another app by passing a
 * fixed package name to openApp.
 */
package net.brirerel.laliga;

import android.app.Dialog;
import android.view.View;

class QuizClickListener implements View.OnClickListener {
    final ScoreActivity activity;
    final Dialog dialog;

    QuizClickListener(ScoreActivity scoreActivity, Dialog dialog) {
        this.activity = scoreActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.openApp("net.sampledev.quizsepakbola");
    }
}
