package net.brirerel.laliga;

class StandingsResponseListener implements com.android.volley.Response.Listener<String> {
    final ScoreActivity activity;

    StandingsResponseListener(ScoreActivity scoreActivity) {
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
