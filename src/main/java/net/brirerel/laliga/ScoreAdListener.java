package net.brirerel.laliga;

/**
 * Offers the rating dialog.
 */
class ScoreAdListener extends com.google.android.gms.ads.a_2 {
    final ScoreActivity activity;

    ScoreAdListener(ScoreActivity scoreActivity) {
        this.activity = scoreActivity;
    }

    @Override
    public void a() {
        // The superclass handler runs before the rating dialog is shown.
        super.a();
        activity.showRateDialog();
    }
}
