package net.brirerel.laliga;

/**
 * onAdClosed() finishes the activity after the superclass handling.
 */
class KlasemenAdListener extends com.google.android.gms.ads.AdListener {
    final KlasemenActivity activity;
    KlasemenAdListener(KlasemenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.finish();
    }
}
