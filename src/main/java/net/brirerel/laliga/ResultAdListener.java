package net.brirerel.laliga;

/**
 * Closes the result activity.
 */
class ResultAdListener extends com.google.android.gms.ads.a_2 {
    final ResultActivity activity;

    ResultAdListener(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public void a() {
        super.a();
        activity.finish();
    }
}
