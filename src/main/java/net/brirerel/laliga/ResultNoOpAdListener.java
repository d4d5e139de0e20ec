/*
 * Video lifecycle callback for ResultActivity ads that, when a video ends, only defers to the base
 * class behaviour.
 */
package net.brirerel.laliga;

class ResultNoOpAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final ResultActivity activity;

    ResultNoOpAdListener(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
