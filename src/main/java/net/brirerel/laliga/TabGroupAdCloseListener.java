package net.brirerel.laliga;

import com.google.android.gms.ads.AdListener;

/**
 * After super.a(), the activity is finished.
 */
class TabGroupAdCloseListener extends AdListener {
    final TabGroupActivity activity;

    TabGroupAdCloseListener(TabGroupActivity tabGroupActivity) {
        this.activity = tabGroupActivity;
    }

    @Override
    public void a() {
        super.a();
        activity.finish();
    }
}
