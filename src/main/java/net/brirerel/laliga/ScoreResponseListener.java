package net.brirerel.laliga;

/**
 * Handles a successful score response.
 */
class ScoreResponseListener implements com.android.volley.Response.Listener<String> {
    final ScoreActivity activity;

    ScoreResponseListener(ScoreActivity scoreActivity1) {
        this.activity = scoreActivity1;
    }

    @Override
    public void onResponse(String string) {
        // Progress is hidden before storing, so an exception while storing still leaves it hidden.
        activity.dismissProgress();
        activity.saveStandingsAndTopScorers(string);
    }
}
