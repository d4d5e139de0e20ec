package net.brirerel.laliga;

class StandingsResponseListener implements b.b.a.r.b_2<String> {
    final ScoreActivity activity;

    StandingsResponseListener(ScoreActivity scoreActivity) {
        this.activity = scoreActivity;
    }

    /**
     * Order matters: fixtures are saved before the list is rebuilt, and progress stays visible
     * until the rebuild is done.
     */
    @Override
    public void a(String response) {
        activity.saveFixtures(response);
        activity.refreshGroupedList();
        activity.dismissProgress();
    }
}
