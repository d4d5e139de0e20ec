package net.brirerel.laliga;

import android.util.Log;

/**
 * Only logs load success and failure with the error code. Nothing here retries or shows the ad.
 */
class InterstitialAdListener extends com.google.android.gms.ads.a_2 {
    final MyApplication application;
    InterstitialAdListener(MyApplication pApplication) {
        this.application = pApplication;
    }

    @Override
    public void a(int errorCode) {
        super.a(errorCode);
        Log.d("InterstitialAd", "onAdFailedToLoad with error: " + errorCode);
    }

    @Override
    public void d() {
        super.d();
        Log.d("InterstitialAd", "onAdLoaded");
    }
}
