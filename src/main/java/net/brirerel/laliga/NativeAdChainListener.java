/*
 * Appends each loaded install ad to the activity's nativeAds list, then calls loadTopScorers with
 * index plus one, so every arriving ad moves the activity's loading on to the next index.
 */
package net.brirerel.laliga;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class NativeAdChainListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final TopScoreActivity activity;
    final int index;

    NativeAdChainListener(TopScoreActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAd) {
        activity.nativeAds.add(nativeAd);
        activity.loadTopScorers(index + 1);
    }
}
