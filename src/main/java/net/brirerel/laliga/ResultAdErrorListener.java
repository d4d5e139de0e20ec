/*
 * Ad listener for the result screen whose load-failure callback does nothing, so a failed ad
 * leaves the screen unchanged.
 */
package net.brirerel.laliga;

class ResultAdErrorListener extends com.google.android.gms.ads.AdListener {
    final ResultActivity activity;

    ResultAdErrorListener(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
