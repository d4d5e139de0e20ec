/*
 * onCreate loads the past fixtures once into allFixtures, and each club chosen in the spinner
 * makes filterByClub rebuild the sectioned list from that full copy. Leaving by back or by the up
 * arrow always goes through showAdAndFinish, which shows the app-wide interstitial first when one
 * is loaded. A native app-install ad is requested at start, and populateAppInstallAd binds such an
 * ad into its view when it is handed one.
 */
package net.brirerel.laliga;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;
import java.util.Date;
import java.util.TreeSet;

import net.brirerel.laliga.adapter.ScoreAdapter;
import net.brirerel.laliga.model.Fixture;

/**
 * Results: the fixtures played before today, one section a day, with the club filter of the main
 * screen. It reads the database the main screen opened.
 */
public class ResultActivity extends AppCompatActivity {
    private RecyclerView groupList;
    private GridLayoutManager gridLayoutManager;
    /**
     * Unfiltered past fixtures. filterByClub only reads this list, so every filter starts again
     * from the full set rather than narrowing the previous result.
     */
    ArrayList<Fixture> allFixtures = new ArrayList<>();

    /**
     * Each asset view is registered on adView first, because the getters used below return exactly
     * those registered views before they are cast and filled. setNativeAd is called only once
     * every asset is bound.
     */
    void populateAppInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        ad.getVideoController().setVideoLifecycleCallbacks(new ResultNoOpAdListener(this));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
        adView.setNativeAd(ad);
    }

    /**
     * The R.string.allclub label matches every fixture; any other name keeps fixtures where it is
     * the home or away team, compared exactly. Days are the text before the first space of
     * getDate, and the TreeSet sorts them as text, which is date order for yyyy-MM-dd. For
     * example, five matching fixtures spread over two days give two sections. Each call builds a
     * new adapter that replaces the old one.
     */
    public void filterByClub(String club) {
        boolean allClubs = club.equals(getString(R.string.allclub));
        ArrayList<Fixture> fixtures = new ArrayList<>();
        for (Fixture fixture : allFixtures) {
            if (allClubs || fixture.getHomeTeam().equals(club)
                    || fixture.getAwayTeam().equals(club))
                fixtures.add(fixture);
        }
        TreeSet<String> days = new TreeSet<>();
        for (Fixture fixture : fixtures) {
            days.add(fixture.getDate().split(" ")[0]);
        }
        ArrayList<GroupSection> sections = new ArrayList<>();
        for (String day : days) {
            ArrayList<Fixture> dayFixtures = new ArrayList<>();
            for (Fixture fixture : fixtures) {
                if (day.equals(fixture.getDate().split(" ")[0]))
                    dayFixtures.add(fixture);
            }
            sections.add(new GroupSection(day, dayFixtures));
        }
        ScoreAdapter adapter = new ScoreAdapter(sections, this);
        adapter.setLayoutManager(gridLayoutManager);
        groupList.setAdapter(adapter);
    }

    /**
     * The interstitial is taken from MyApplication, so every screen shares the same ad. When it is
     * not loaded, the activity finishes at once. When it is loaded, this method only attaches a
     * ResultAdListener holding the activity and shows the ad, and does not call finish itself.
     */
    private void showAdAndFinish() {
        InterstitialAd ad = ((MyApplication) getApplication()).getInterstitialAd();
        if (ad.isLoaded()) {
            ad.setAdListener(new ResultAdListener(this));
            ad.show();
        } else {
            finish();
        }
    }

    /**
     * super is not called, so back never closes the screen directly and always goes through
     * showAdAndFinish.
     */
    @Override
    public void onBackPressed() {
        showAdAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tvtoday)).setText(R.string.result);

        // The grid layout manager is kept in a field because filterByClub passes it to every new
        // ScoreAdapter it builds.
        groupList = (RecyclerView) findViewById(R.id.list);
        gridLayoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.grid_span_1));
        groupList.setLayoutManager(gridLayoutManager);

        // Only the "before" mode of getFixtures: every fixture dated before today.
        allFixtures = new DatabaseHelper(this).getFixtures(ScoreActivity.database, "",
                SharedData.dateFormat.format(new Date()));

        // allFixtures is loaded above, before the spinner gets its listener, because filterByClub
        // reads it.
        Spinner clubSpinner = (Spinner) findViewById(R.id.spinnerClub);
        clubSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, SharedData.teamNames));
        clubSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));

        // loadAd returns at once; the ad or an error arrives later through the two listeners, both
        // built with this activity.
        AdLoader adLoader = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                .forAppInstallAd(new NativeAppInstallListener(this))
                .withAdListener(new ResultAdErrorListener(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled exactly like back; every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            showAdAndFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
