/*
 * Click handler that only closes the dialog it was built with, leaving the owning activity open.
 */
package net.brirerel.laliga;

import android.app.Dialog;
import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final ScoreActivity activity;
    final Dialog dialog;

    DismissClickListener2(ScoreActivity scoreActivity, Dialog dialog) {
        this.activity = scoreActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
