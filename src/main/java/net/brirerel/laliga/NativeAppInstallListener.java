/*
 * When a native app-install ad finishes loading, inflates a custom ad layout, lets ResultActivity
 * fill it with the ad's content, and shows it inside the activity's ad placeholder frame.
 */
package net.brirerel.laliga;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

class NativeAppInstallListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final ResultActivity activity;

    NativeAppInstallListener(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);

        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_app_install_custom, null);

        activity.populateAppInstallAd(appInstallAd, adView);

        // Clearing the frame first means a later ad replaces the earlier one rather than stacking
        // beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
