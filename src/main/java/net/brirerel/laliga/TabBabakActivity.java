/*
 * Shows the knockout stages held in SharedData as swipeable tabs, reusing the tab-group layout and
 * menu. Back and the toolbar up arrow both go through showAdAndFinish, which shows the app-wide
 * interstitial when it is loaded and otherwise finishes at once.
 */
package net.brirerel.laliga;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.InterstitialAd;

import net.brirerel.laliga.adapter.MatchesPagerAdapter;

public class TabBabakActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private MatchesPagerAdapter pagerAdapter;

    /**
     * The adapter is set before setupWithViewPager, so the tab layout builds one tab per page from
     * that adapter.
     */
    private void setupViewPager() {
        pagerAdapter = new MatchesPagerAdapter(getSupportFragmentManager(), SharedData.knockoutStages);
        viewPager = (ViewPager) findViewById(R.id.container);

        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * The interstitial is the one MyApplication keeps for every screen, so setting a
     * TabBabakAdCloseListener replaces whatever listener another screen left on it. When the ad is
     * shown, this method does not finish the activity itself.
     */
    private void showAdAndFinish()
    {
        MyApplication application = (MyApplication) getApplication();
        InterstitialAd ad = application.getInterstitialAd();
        if (ad.isLoaded()) {

            ad.setAdListener(new TabBabakAdCloseListener(this));
            ad.show();
        } else {
            finish();
        }
    }

    /**
     * super is not called, so back always routes through the ad check.
     */
    @Override
    public void onBackPressed() {

        showAdAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_group);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupViewPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tab_group, menu);
        return true;
    }

    /**
     * Up was enabled in onCreate and is handled exactly like back; other items go to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            showAdAndFinish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
