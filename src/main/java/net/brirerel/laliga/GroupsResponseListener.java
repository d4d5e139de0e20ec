/*
 * Volley success callback that passes the raw response text on to the ScoreActivity it holds.
 * Unlike the fixtures listener, it hides progress before storing rather than after.
 */
package net.brirerel.laliga;

/**
 * Handles a successful standings and top scorers response.
 */
class GroupsResponseListener implements com.android.volley.Response.Listener<String> {
    final ScoreActivity activity;

    GroupsResponseListener(ScoreActivity scoreActivity) {
        this.activity = scoreActivity;
    }

    @Override
    public void onResponse(String string) {
        // Progress is hidden before storing, so an exception while storing still leaves it hidden.
        activity.dismissProgress();
        activity.saveStandingsAndTopScorers(string);
    }
}
