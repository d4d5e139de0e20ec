/*
 * Volley success callback for the fixtures request: it hands the raw response text to the
 * ScoreActivity it was built with, which stores it, rebuilds its grouped list and then hides
 * progress.
 */
package net.brirerel.laliga;

class FixturesResponseListener implements com.android.volley.Response.Listener<String> {
    final ScoreActivity activity;

    FixturesResponseListener(ScoreActivity scoreActivity) {
        this.activity = scoreActivity;
    }

    /**
     * Order matters: fixtures are saved before the list is rebuilt, and progress stays visible
     * until the rebuild is done.
     */
    @Override
    public void onResponse(String response) {
        activity.saveFixtures(response);
        activity.refreshGroupedList();
        activity.dismissProgress();
    }
}
