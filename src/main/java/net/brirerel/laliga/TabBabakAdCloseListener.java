/*
 * Acts as the ad listener while an interstitial covers TabBabakActivity. Only onAdClosed is
 * overridden, so the other callbacks keep AdListener's default behaviour.
 */
package net.brirerel.laliga;

import com.google.android.gms.ads.AdListener;

/**
 * After super.onAdClosed(), the activity is finished.
 */
class TabBabakAdCloseListener extends AdListener {
    final TabBabakActivity activity;

    TabBabakAdCloseListener(TabBabakActivity tabBabakActivity) {
        this.activity = tabBabakActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.finish();
    }
}
