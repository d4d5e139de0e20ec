package net.brirerel.laliga;

import com.google.android.gms.ads.AdListener;

class AdFailedListener extends AdListener {
    final ScoreActivity activity;

    AdFailedListener(ScoreActivity scoreActivity) {
        this.activity = scoreActivity;
    }

    /**
     * The empty body means every code passed to onAdFailedToLoad(int) is ignored.
     */
    @Override
    public void onAdFailedToLoad(int i) {
    }
}
