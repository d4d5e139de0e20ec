/*
 * Places a freshly loaded app-install native ad into the score screen's fl_adplaceholder frame.
 */
package net.brirerel.laliga;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

class NativeAdLoadedListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final ScoreActivity activity;

    NativeAdLoadedListener(ScoreActivity scoreActivity) {
        this.activity = scoreActivity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        // The ad view is inflated without a parent, then filled in by the activity before it is
        // attached.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_app_install_custom, null);
        activity.populateNativeAd(nativeAppInstallAd, adView);
        // Clearing the frame first leaves only this ad in it, so a later load replaces the earlier
        // view instead of stacking on it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
