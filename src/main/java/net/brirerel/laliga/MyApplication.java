/*
 * Owns one interstitial ad for the whole app process, which activities share through
 * getInterstitialAd. The ad is created lazily, and loadInterstitialAd replaces it whenever the
 * current one is not loaded. Both methods are synchronized on the application, so concurrent
 * callers see one instance and never build two at once.
 */
package net.brirerel.laliga;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyApplication extends Application {

    private InterstitialAd interstitialAd;

    /**
     * Never returns null: a null field triggers loadInterstitialAd, which always assigns a new
     * instance on that path.
     */
    public synchronized InterstitialAd getInterstitialAd() {
        if (interstitialAd == null) {
            loadInterstitialAd();
        }
        return interstitialAd;
    }

    /**
     * An instance whose isLoaded() is true is kept. Any other instance, including one not yet answered,
     * is replaced by a new one with a fresh request.
     */
    public synchronized void loadInterstitialAd() {
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                Log.d("InterstitialAd", "InterstitialAd has been loaded");
                return;
            }
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        AdRequest.Builder builder = new AdRequest.Builder().addTestDevice("4556D02ACD211FF23788C305F938B78F").addTestDevice("50B702D75830349C8A8E83777A4D6C81").addTestDevice("EAF54A80776DD01A4B5CD96B57C9F168").addTestDevice("94B1896B92C4CDE502C0EEC7D604F97A").addTestDevice("C5E44C4253EBA79323AA8A6BFD0A0855").addTestDevice("1A9111128DC2C1D557B64193D2957EEA").addTestDevice("C0FF10ABE894B18F7597BFDC6B41DAE0");
        AdRequest adRequest = builder.build();
        // The listener is attached before loadAd so that callbacks from this request reach it.
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
