/*
 * Acts as the ad listener while an interstitial covers TopScoreActivity. Only onAdClosed is
 * overridden, so the other callbacks keep AdListener's default behaviour.
 */
package net.brirerel.laliga;

import com.google.android.gms.ads.AdListener;

/**
 * After super.onAdClosed(), the activity is finished.
 */
class TopScoreAdCloseListener extends AdListener {
    final TopScoreActivity activity;

    TopScoreAdCloseListener(TopScoreActivity scoreActivity) {
        this.activity = scoreActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.finish();
    }
}
