/*
 * RecyclerView holder for a native app-install ad row that registers each child view with the ad
 * view, so the ads SDK knows which view shows the headline, body, call to action, icon, price,
 * stars and store.
 */
package net.brirerel.laliga.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import net.brirerel.laliga.R;

public class AppInstallAdViewHolder extends RecyclerView.ViewHolder {

    AppInstallAdViewHolder(View view) {
        super(view);

        // The row's root view must be a NativeAppInstallAdView, otherwise this cast throws
        // ClassCastException.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) view;

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));
    }
}
