/*
 * Backs a RecyclerView with a mixed list. getItemViewType inspects each object's class to pick one
 * of three view types, onCreateViewHolder inflates the matching layout, and onBindViewHolder binds
 * by holder class. The list passed in is held by reference, so it can be changed after
 * construction, and the adapter shows those changes once it is notified.
 */
package net.brirerel.laliga.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

import net.brirerel.laliga.R;
import net.brirerel.laliga.model.TopScorer;

/**
 * Top scorer rows (name, goals) with native ads placed between them. Each item is a TopScorer,
 * a NativeAppInstallAd or a NativeContentAd.
 */
public class TopScorerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids; RecyclerView only needs them to be distinct from one another.
     */
    private static final int TYPE_SCORER = 0;
    private static final int TYPE_APP_INSTALL_AD = 1;
    private static final int TYPE_CONTENT_AD = 2;

    List<Object> items;
    Context context;

    public TopScorerAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof NativeAppInstallAd) {
            return TYPE_APP_INSTALL_AD;
        }
        if (item instanceof NativeContentAd) {
            return TYPE_CONTENT_AD;
        }
        // Anything that is neither ad type is treated as a scorer row, so the TopScorer cast in
        // onBindViewHolder throws ClassCastException for any other kind of object.
        return TYPE_SCORER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_APP_INSTALL_AD) {
            return new AppInstallAdViewHolder(inflater.inflate(R.layout.ad_app_install, parent, false));
        }
        if (viewType == TYPE_CONTENT_AD) {
            return new ContentAdViewHolder(inflater.inflate(R.layout.ad_content, parent, false));
        }
        return new ScorerViewHolder(inflater.inflate(R.layout.list_item_topscore, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The holder class follows from the view type chosen for the same position, so each cast
        // below agrees with the item at that position.
        if (holder instanceof ScorerViewHolder) {
            TopScorer scorer = (TopScorer) item;
            ((ScorerViewHolder) holder).name.setText(scorer.getName());
            ((ScorerViewHolder) holder).goals.setText(scorer.getGoals());
        } else if (holder instanceof AppInstallAdViewHolder) {
            ((NativeAppInstallAdView) holder.itemView).setNativeAd((NativeAd) item);
        } else {
            ((NativeContentAdView) holder.itemView).setNativeAd((NativeAd) item);
        }
    }

    /**
     * Looks up both TextViews once per inflated row, so binding does not search the view tree
     * again.
     */
    static class ScorerViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView goals;

        ScorerViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tvname);
            goals = (TextView) itemView.findViewById(R.id.tvgoal);
        }
    }
}
