/*
 * Reacts to a failed native ad load by asking TopScoreActivity to load again, with the attempt
 * counter raised by one.
 */
package net.brirerel.laliga;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class NativeAdRetryListener extends AdListener {
    final TopScoreActivity activity;
    final int retryCount;

    NativeAdRetryListener(TopScoreActivity scoreActivity, int retryCount) {
        this.activity = scoreActivity;
        this.retryCount = retryCount;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.");
        // For example, a listener built with retryCount 0 calls loadTopScorers(1) when its load
        // fails.
        activity.loadTopScorers(retryCount + 1);
    }
}
