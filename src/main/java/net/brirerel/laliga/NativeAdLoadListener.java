/*
 * Chains native content ad loads. Each listener carries the index it was created for, and its
 * callback appends the ad to the activity's shared nativeAds list and then calls loadTopScorers
 * with index + 1, so ads pile up in load order.
 */
package net.brirerel.laliga;

import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * NativeAdChainListener's twin for content ads: stores each loaded ad, then asks the activity for
 * the next index.
 */
class NativeAdLoadListener implements NativeContentAd.OnContentAdLoadedListener {
    final TopScoreActivity activity;
    final int index;

    NativeAdLoadListener(TopScoreActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeAd) {
        activity.nativeAds.add(nativeAd);
        activity.loadTopScorers(index + 1);
    }
}
