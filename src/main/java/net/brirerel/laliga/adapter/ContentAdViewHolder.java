/*
 * RecyclerView holder for a native content ad row that tells the ad view which child shows the
 * headline, image, body, call to action, logo and advertiser.
 */
package net.brirerel.laliga.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAdView;

import net.brirerel.laliga.R;

public class ContentAdViewHolder extends RecyclerView.ViewHolder {

    ContentAdViewHolder(View view) {
        super(view);

        // The row's root view must be a NativeContentAdView, otherwise this cast throws
        // ClassCastException.
        NativeContentAdView adView = (NativeContentAdView) view;

        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
    }
}
