/*
 * Acts as the ad listener while an interstitial covers TabGroupActivity. Only onAdClosed is
 * overridden, so the other callbacks keep AdListener's default behaviour.
 */
package net.brirerel.laliga;

import com.google.android.gms.ads.AdListener;

/**
 * After super.onAdClosed(), the activity is finished.
 */
class TabGroupAdCloseListener extends AdListener {
    final TabGroupActivity activity;

    TabGroupAdCloseListener(TabGroupActivity tabGroupActivity) {
        this.activity = tabGroupActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.finish();
    }
}
