/*
 * Shows a standings list in a RecyclerView, filled from rows already held in SharedData.standings,
 * with a banner ad in the layout's adView. No network load happens here, so the list is only as
 * current as SharedData is when onCreate runs. Leaving by back or by the up arrow goes through
 * showAdThenExit. That method either shows the app-wide interstitial from MyApplication or
 * finishes at once.
 */
package net.brirerel.laliga;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import net.brirerel.laliga.model.Standing;

import java.util.ArrayList;

public class KlasemenActivity extends AppCompatActivity {
    private Context context;
    private StandingsAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private TextView title;
    private String tabId = "";
    private ProgressDialog progressDialog;

    /**
     * The adapter is built on this local list rather than on SharedData.standings itself.
     */
    private ArrayList<Standing> standings = new ArrayList();

    /**
     * Both back and the home button come here. When isLoaded() is false the activity finishes at once.
     * When it is true, the activity is not finished here, and the listener is attached before show()
     * so it is in place for the ad's callbacks.
     */
    private void showAdThenExit() {
        // getInterstitialAd starts a load when no ad exists yet, so the returned ad may not be
        // loaded. In that case the else branch simply finishes.
        InterstitialAd interstitialAd = ((MyApplication) getApplication()).getInterstitialAd();
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new KlasemenAdListener(this));
            interstitialAd.show();
        } else {
            finish();
        }
    }

    public void loadBannerAd() {
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().addTestDevice("4556D02ACD211FF23788C305F938B78F").addTestDevice("50B702D75830349C8A8E83777A4D6C81").addTestDevice("EAF54A80776DD01A4B5CD96B57C9F168").addTestDevice("94B1896B92C4CDE502C0EEC7D604F97A").addTestDevice("C5E44C4253EBA79323AA8A6BFD0A0855").addTestDevice("1A9111128DC2C1D557B64193D2957EEA").addTestDevice("C0FF10ABE894B18F7597BFDC6B41DAE0").build());
    }

    @Override
    public void onBackPressed() {
        showAdThenExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classement);
        progressDialog = new ProgressDialog(this);
        context = this;
        title = (TextView) findViewById(R.id.tv_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.top_recycler_view);
        // Tells the RecyclerView that changes to the adapter's content do not change the view's
        // own size.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Runs after setContentView because loadBannerAd looks up adView in this layout; called
        // earlier, findViewById would return null.
        loadBannerAd();

        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            tabId = intent.getStringExtra("id");
            if (tabId.equals("1")) {
                title.setText(getResources().getString(R.string.standing));
                adapter = new StandingsAdapter(SharedData.standings, context);

            } else {
                title.setText("Top 5 Assist");
                adapter = new StandingsAdapter(SharedData.standings, context);
            }
        }
        title.setText(getResources().getString(R.string.standing));
        // Copies the shared rows into this activity's own list. An empty shared list gives an
        // empty screen, with no error.
        standings.addAll(SharedData.standings);
        adapter = new StandingsAdapter(standings, context);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tab_group, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and takes the same
        // ad-then-exit path as back. Returning true consumes the event.
        if (item.getItemId() == android.R.id.home) {
            showAdThenExit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
