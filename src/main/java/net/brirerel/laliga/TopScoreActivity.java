/*
 * Shows the top scorers in a RecyclerView, working on its own copy of SharedData.topScorers and
 * optionally mixing native ads into it before the adapter is built. onCreate wires the views and
 * calls loadData, which passes start position 0 to loadTopScorers; a non-negative position inserts
 * whatever ads nativeAds already holds and sets the adapter, while a negative one starts a native
 * AdLoader whose listeners receive this activity and that position. Back and the action bar's up
 * button both leave through showExitAd.
 */
package net.brirerel.laliga;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brirerel.laliga.adapter.TopScorerAdapter;

public class TopScoreActivity extends android.support.v7.app.AppCompatActivity {
    private ProgressDialog progressDialog;
    private Context context;
    private RecyclerView topRecyclerView;
    private TopScorerAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private TextView titleView;
    public List<Object> topScorers = new ArrayList<>();
    List<com.google.android.gms.ads.formats.NativeAd> nativeAds = new ArrayList<>();
    private String text = "";

    void loadTopScorers(final int startPosition) {
        if (startPosition < 0) {
            // Content and app-install ads go to separate listeners and load events to a third; the
            // devices added below receive test ads rather than live ones.
            com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");
            builder.forAppInstallAd(new NativeAdChainListener(this, startPosition));
            builder.forContentAd(new NativeAdLoadListener(this, startPosition));
            builder.withAdListener(new NativeAdRetryListener(this, startPosition));

            com.google.android.gms.ads.AdLoader adLoader = builder.build();
            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            requestBuilder.addTestDevice("94B1896B92C4CDE502C0EEC7D604F97A");
            requestBuilder.addTestDevice("C5E44C4253EBA79323AA8A6BFD0A0855");
            requestBuilder.addTestDevice("1A9111128DC2C1D557B64193D2957EEA");
            requestBuilder.addTestDevice("C0FF10ABE894B18F7597BFDC6B41DAE0");
            adLoader.loadAd(requestBuilder.build());
        } else {
            insertNativeAds();
            this.titleView.setText(this.getResources().getString(R.string.top_5_goal_scorer));

            this.adapter = new TopScorerAdapter(this.topScorers, this.context);
            this.topRecyclerView.setAdapter(this.adapter);
        }
    }

    /**
     * With no ads the list is unchanged. Otherwise the first ad goes at index 3 and each next one
     * offset positions later, where offset = item count / ad count + 1: 11 entries and 2 ads give
     * offset 6, so ads land at 3 and 9. The list needs at least three entries or the first insert
     * throws.
     */
    private void insertNativeAds() {
        if (nativeAds.size() <= 0)
            return;

        int itemCount = topScorers.size();
        int offset = (itemCount / nativeAds.size()) + 1;
        int index = 3;
        for (com.google.android.gms.ads.formats.NativeAd nativeAd: nativeAds) {
            topScorers.add(index, nativeAd);
            index = index + offset;
        }
    }

    /**
     * Shows the application's interstitial only if it has finished loading, attaching the close
     * listener before show; otherwise the activity finishes at once.
     */
    private void showExitAd() {
        MyApplication app = (MyApplication) this.getApplication();
        com.google.android.gms.ads.InterstitialAd interstitialAd = app.getInterstitialAd();
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new TopScoreAdCloseListener(this));
            interstitialAd.show();
        } else {
            finish();
        }
    }


    private void loadData() {
        loadTopScorers(0);
    }

    @Override
    public void onBackPressed() {
        showExitAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_score);

        progressDialog = new ProgressDialog(this);

        this.context = this;

        // Copying into this activity's own list keeps the ad insertions out of the shared list.
        this.topScorers.clear();
        this.topScorers.addAll(SharedData.topScorers);

        this.titleView = (TextView) this.findViewById(R.id.tv_title);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.topRecyclerView = (RecyclerView) this.findViewById(R.id.top_recycler_view);
        this.topRecyclerView.setHasFixedSize(true);

        this.layoutManager = new LinearLayoutManager(this);
        this.topRecyclerView.setLayoutManager(this.layoutManager);

        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tab_group, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate takes the same exit path as the back button.
        if (id == android.R.id.home) {
            showExitAd();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
