package net.brirerel.laliga;

/**
 * Adds no behaviour of its own.
 */
class ResultNoOpAdListener extends com.google.android.gms.ads.i.a_2 {
    final ResultActivity activity;

    ResultNoOpAdListener(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public void a() {
        super.a();
    }
}
