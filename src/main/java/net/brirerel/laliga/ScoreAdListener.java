/*
 * After the user closes an ad on the score screen, asks ScoreActivity to show its rate dialog.
 */
package net.brirerel.laliga;

class ScoreAdListener extends com.google.android.gms.ads.AdListener {
    final ScoreActivity activity;

    ScoreAdListener(ScoreActivity scoreActivity) {
        this.activity = scoreActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.showRateDialog();
    }
}
