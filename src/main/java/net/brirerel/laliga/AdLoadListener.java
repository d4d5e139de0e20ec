package net.brirerel.laliga;

import com.google.android.gms.ads.VideoController;

/**
 * onVideoEnd() only calls the superclass and adds nothing of its own.
 */
class AdLoadListener extends VideoController.VideoLifecycleCallbacks {
    final ScoreActivity activity;

    AdLoadListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
