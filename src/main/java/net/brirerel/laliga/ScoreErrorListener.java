/*
 * Handles a failed score request: hides the progress indicator, shows a long timeout toast in the
 * screen centre, then falls back to data stored in the local database.
 */
package net.brirerel.laliga;

import android.view.Gravity;
import android.widget.Toast;

class ScoreErrorListener implements com.android.volley.Response.ErrorListener {
    final ScoreActivity activity;

    ScoreErrorListener(ScoreActivity scoreActivity) {
        this.activity = scoreActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        activity.dismissProgress();
        Toast toast = Toast.makeText(activity.getBaseContext(), R.string.error_timeout, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        activity.loadFromDatabase();
        // The stack trace is only printed to the log after the fallback load has started.
        volleyError.printStackTrace();
    }
}
