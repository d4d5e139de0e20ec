package net.brirerel.laliga;

/**
 * Handles a successful score response.
 */
class ScoreResponseListener implements b.b.a.r.b_2<String> {
    final ScoreActivity activity;

    ScoreResponseListener(ScoreActivity scoreActivity1) {
        this.activity = scoreActivity1;
    }

    @Override
    public void a(String string) {
        // Progress is hidden before storing, so an exception while storing still leaves it hidden.
        activity.dismissProgress();
        activity.saveStandingsAndTopScorers(string);
    }
}
