/*
 * Handles a failed Volley request for the score screen. It clears the progress display, tells the
 * user, then falls back to the activity's loadFromDatabase.
 */
package net.brirerel.laliga;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Every error delivered to onErrorResponse() takes this path, whatever its cause.
 */
class TimeoutErrorListener implements com.android.volley.Response.ErrorListener {
    final ScoreActivity activity;

    TimeoutErrorListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // Dismissed first so the progress display does not stay up over the fallback.
        activity.dismissProgress();
        Toast toast = Toast.makeText(activity.getBaseContext(), activity.getResources().getString(R.string.error_timeout), Toast.LENGTH_LONG);
        // Centres the message on screen instead of the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        activity.loadFromDatabase();
        volleyError.printStackTrace();
    }
}
