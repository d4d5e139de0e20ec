/*
 * Finishes ResultActivity as soon as the user closes the ad, so closing the ad also leaves that
 * screen.
 */
package net.brirerel.laliga;

class ResultAdListener extends com.google.android.gms.ads.AdListener {
    final ResultActivity activity;

    ResultAdListener(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.finish();
    }
}
