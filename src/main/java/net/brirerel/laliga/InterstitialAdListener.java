/*
 * Logs interstitial ad load success, or failure with its error code, under the InterstitialAd tag
 * after the base AdListener handling, and keeps the MyApplication it is built with.
 */
package net.brirerel.laliga;

import android.util.Log;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final MyApplication application;
    InterstitialAdListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.d("InterstitialAd", "onAdFailedToLoad with error: " + errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d("InterstitialAd", "onAdLoaded");
    }
}
