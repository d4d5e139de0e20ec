// Stand-in for the Google Mobile Ads SDK: serves no ad; callbacks do nothing unless overridden.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    /** Tells the listener, if any, on the main looper that no ad came. */
    static void postNoFill(final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
