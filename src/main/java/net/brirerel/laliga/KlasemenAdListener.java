package net.brirerel.laliga;

/**
 * a() finishes the activity after the superclass handling.
 */
class KlasemenAdListener extends com.google.android.gms.ads.a_2 {
    final KlasemenActivity activity;
    KlasemenAdListener(KlasemenActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void a() {
        super.a();
        activity.finish();
    }
}
