/*
 * Shows league fixtures grouped by day and filtered by club, backed by a local SQLite database
 * that is refreshed from a server. Online, onCreate calls fetchGroups; saveStandingsAndTopScorers
 * upserts standings and top scorers and then calls fetchFixtures, and saveFixtures upserts
 * fixtures and then calls loadFromDatabase. Offline, onCreate calls loadFromDatabase directly,
 * which fills the in-memory lists and SharedData and rebuilds the grouped list and the club
 * spinner. The static database handle opened in onCreate serves every database step, including the
 * static updateFixtureStatus. Back goes through a shared interstitial, when one is loaded, and an
 * exit dialog whose rate choice is kept in activity preferences.
 */
package net.brirerel.laliga;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.internal.NavigationMenu;
import android.support.v4.os.ConfigurationCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import io.github.yavski.fabspeeddial.FabSpeedDial;
import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.brirerel.laliga.adapter.ScoreAdapter;
import net.brirerel.laliga.model.Fixture;
import net.brirerel.laliga.model.Standing;

public class ScoreActivity extends AppCompatActivity {
    Context context;
    FabSpeedDial fab;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView groupList;

    /**
     * One section per distinct day in filteredFixtures, rebuilt from scratch by refreshGroupedList
     * and handed to a new ScoreAdapter each time.
     */
    ArrayList<GroupSection> groupedFixtures = new ArrayList<>();
    /**
     * The fixtures that pass the current club filter; filterByClub refills it from allFixtures,
     * and refreshGroupedList reads only this list.
     */
    ArrayList<Fixture> filteredFixtures = new ArrayList<>();

    DatabaseHelper databaseHelper;
    /**
     * Static so that the static updateFixtureStatus can write without an instance. It stays null
     * until onCreate opens it, so a call to updateFixtureStatus before the first onCreate fails
     * with a NullPointerException.
     */
    static SQLiteDatabase database;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    NetworkChecker networkChecker;

    List<String> clubNames = new ArrayList<>();
    public ArrayList<Standing> teams = new ArrayList<>();
    /**
     * Reassigned by loadFromDatabase to the list databaseHelper.getFixtures returns for
     * yesterday's start time; fetchFixtures empties it while its request is in flight.
     */
    ArrayList<Fixture> allFixtures = new ArrayList<>();
    ArrayList<Fixture> fixturesCache = new ArrayList<>();


    /**
     * Mirrors the ISRATE preference: "0" until the user picks rate in either dialog, after which
     * savePreference stores "1"; any other value makes showExitDialog finish without asking.
     */
    private String rateStatus = "0";
    private Spinner clubSpinner;
    TextView todayLabel;


    /**
     * Native ad unit that loadAds passes to AdLoader.Builder.
     */
    private String adUnitId = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Populates a {@link NativeAppInstallAdView} with
     * data from a given
     * {@link NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    void populateNativeAd(NativeAppInstallAd nativeAppInstallAd,
                                  NativeAppInstallAdView adView) {

        // The end-of-video callback only calls super, so a video ending changes nothing on this
        // screen.
        nativeAppInstallAd.getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Each asset view is registered with the ad view before it is filled, so the getters below
        // return these views and the SDK knows which view shows which asset.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        NativeAd.Image icon = nativeAppInstallAd.getIcon();

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());


        // Some assets aren't guaranteed and are checked before use.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE, unlike GONE, keeps the view's space, so the layout does not shift whether
            // or not the asset is present.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        // The rating is a Double; floatValue converts it for the RatingBar, and the bar is made
        // visible only after its rating is set.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Binding comes last, after every asset view is registered and filled, so the ad view is
        // attached to complete content.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Writes to this activity's own preferences file, the one loadRatePreference reads, not the
     * app-wide default preferences that hold the server address; commit writes synchronously and
     * its result is ignored.
     */
    private void savePreference(String key, String value) {
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Rewrites only STATUS of the row whose ID matches, putting ID back with its own value. With
     * no matching row nothing changes and no row is inserted.
     */
    public static void updateFixtureStatus(Fixture fixture) {
        ContentValues fixtureValue = new ContentValues();
        fixtureValue.put("ID", fixture.getId());
        fixtureValue.put("STATUS", fixture.getStatus());
        database.update("tbl_fixtures", fixtureValue, "ID=?", new String[]{String.valueOf(fixture.getId())});
    }

    /**
     * Upserts every fixture in the reply's data array into tbl_fixtures, then reloads all screen
     * state from the database. For each entry it tries an UPDATE by MATCH_ID first and inserts
     * only when no row changed. STATUS is added only on insert, so a stored row keeps its STATUS:
     * if match 7 is already stored, a new reply updates its date, teams and scores but leaves its
     * status as updateFixtureStatus last set it.
     */
    final void saveFixtures(String jsonString) {
        // Store the fetched fixtures in the local database
        try {
            JSONObject obj = new JSONObject(jsonString);
            JSONArray array = obj.getJSONArray("data");
            allFixtures.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject dataobj = array.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("ID", dataobj.getString("MATCH_ID"));
                values.put("DDATE", dataobj.getString("DDATE"));
                values.put("HOME_TEAM", dataobj.getString("HOME_TEAM"));
                values.put("AWAY_TEAM", dataobj.getString("AWAY_TEAM"));
                values.put("HT_SCORE", dataobj.getString("HT_SCORE"));
                values.put("AT_SCORE", dataobj.getString("AT_SCORE"));
                // update returns the number of rows changed; zero means this match is not stored
                // yet.
                int rows = database.update("tbl_fixtures", values, "ID=?", new String[]{dataobj.getString("MATCH_ID")});
                if (rows == 0) {
                    values.put("STATUS", dataobj.getString("STATUS"));
                    // ID is passed as the column SQLite may set to NULL for an empty row, which
                    // cannot arise here because ID is always put.
                    database.insert("tbl_fixtures", "ID", values);
                }
            }
        } catch (JSONException e) {
            // A malformed reply or a missing field stops the loop; entries already written stay,
            // and the reload below still runs, so the screen shows whatever the database holds.
            Log.d("MainActivity", "errorJSONs score");
        }
        loadFromDatabase();
    }


    /**
     * Same update-then-insert pattern as saveFixtures, keyed by ID, first into tbl_standings from
     * data and then into tbl_topscorers from datatopscore. Every column is written on both paths,
     * so a stored row ends up matching the reply. Success and failure both continue with
     * fetchFixtures, so the fixtures request follows either way.
     */
    final void saveStandingsAndTopScorers(String jsonString) {

        // Store the fetched standings and top scorers in the local database
        try {
            JSONObject groupobj = new JSONObject(jsonString);

            JSONArray standingsArray = groupobj.getJSONArray("data");

            // Emptied here; loadFromDatabase is what fills teams again. Since SharedData.standings
            // points at this same list, it is emptied too.
            teams.clear();
            for (int i = 0; i < standingsArray.length(); i++) {
                JSONObject dataobj = standingsArray.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("ID", dataobj.getString("ID"));
                values.put("TEAM_NAME", dataobj.getString("TEAM_NAME"));
                values.put("CODE", dataobj.getString("CODE"));
                values.put("P", dataobj.getString("P"));
                values.put("W", dataobj.getString("W"));
                values.put("D", dataobj.getString("D"));
                values.put("L", dataobj.getString("L"));
                values.put("GF", dataobj.getString("GF"));
                values.put("GA", dataobj.getString("GA"));
                values.put("POINT", dataobj.getString("POINT"));
                int rows = database.update("tbl_standings", values, "ID=?", new String[]{dataobj.getString("ID")});
                if (rows == 0) {
                    database.insert("tbl_standings", "ID", values);
                }
            }

            // If datatopscore is missing this throws after every standings row is written; those
            // rows stay and the catch still moves on to fixtures.
            JSONArray topScorersArray = groupobj.getJSONArray("datatopscore");

            for (int i = 0; i < topScorersArray.length(); i++) {
                JSONObject dataobj = topScorersArray.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("ID", dataobj.getString("ID"));
                values.put("NAME", dataobj.getString("NAME"));
                values.put("QTY", dataobj.getString("QTY"));
                values.put("CODE", dataobj.getString("CODE"));
                int rows = database.update("tbl_topscorers", values, "ID=?", new String[]{dataobj.getString("ID")});
                if (rows == 0) {
                    database.insert("tbl_topscorers", "ID", values);
                }
            }

            // Fixtures are fetched after standings and top scorers, or after a reply that fails
            // to parse.
            fetchFixtures();

        } catch (JSONException e) {
            Log.d("MainActivity", "errorJSONS grup");
            fetchFixtures();
        }

    }

    /**
     * Reads the activity-private ISRATE value, giving "0" when it was never saved, so a fresh
     * install counts as not rated.
     */
    private void loadRatePreference() {
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        rateStatus = sharedPref.getString("ISRATE", "0");
    }

    /**
     * Checks isShowing first, so a call while nothing is shown does nothing.
     */
    final void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Requests standings and top scorers from the base address stored under the server key of the
     * default shared preferences, with a built-in host as fallback. The retry policy gives a 6000
     * ms first timeout and one retry; with Volley's default backoff multiplier of 1 the retry
     * waits 6000 + 6000 × 1 = 12000 ms, so the error listener can fire after roughly 18 s in
     * total.
     */
    private void fetchGroups() {
        progressDialog.setMessage(getString(R.string.load_data_team));
        showProgress();

        Request<String> strReq = new SpainStandingsRequest(this, Request.Method.POST,
                PreferenceManager.getDefaultSharedPreferences(this).getString("server", "http://203.0.113.10") + "/liga/apifull/listdatagrup.php", new GroupsResponseListener(this), new TimeoutErrorListener(this));

        strReq.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);
    }

    /**
     * Rebuilds all in-memory state from the database, fixtures for the screen, standings, all
     * fixtures and top scorers, publishing each to SharedData before redrawing the grouped list
     * and the club spinner. Nothing here touches the network, so the offline path in onCreate can
     * call it directly.
     */
    final void loadFromDatabase() {

        Calendar c = Calendar.getInstance();
        // Adding -1 to DAY_OF_YEAR rolls back across month and year ends, so on the first day of a
        // month the start is the last day of the previous month at 00:00:00.
        c.add(Calendar.DAY_OF_YEAR, -1);
        String theday = SharedData.dateFormat.format(c.getTime());
        String ydaystart = theday + " 00:00:00";
        allFixtures = databaseHelper.getFixtures(database, ydaystart, "");
        // clone makes a shallow copy: filteredFixtures and the reminder list are separate lists
        // holding the same Fixture objects, so filterByClub can clear filteredFixtures without
        // emptying allFixtures.
        filteredFixtures = (ArrayList<Fixture>) allFixtures.clone();
        SharedData.reminderFixtures = (ArrayList<Fixture>) allFixtures.clone();
        teams = databaseHelper.getStandings(database);
        // SharedData.standings is the same list object as teams, not a copy, so a later
        // teams.clear in saveStandingsAndTopScorers also empties what SharedData holds.
        SharedData.standings = teams;
        SharedData.fixtures = databaseHelper.getFixtures(database, "", "");
        // Clearing first also empties the previous list object for anyone still holding it; the
        // next line then swaps in a fresh list.
        SharedData.topScorers.clear();
        SharedData.topScorers = databaseHelper.getTopScorers(database);
        // The grouped list is rebuilt before the spinner, and setupClubSpinner reads the teams
        // just loaded.
        refreshGroupedList();
        setupClubSpinner();
    }

    /**
     * Groups filteredFixtures by the text before the first space in each date, one GroupSection
     * per distinct day, with days sorted as strings and fixtures in a section kept in list order.
     * For dates "A 20:00", "B 18:00", "A 22:00" it builds A with two matches and B with one; a
     * date with no space uses its whole text as the day. Each day rescans the whole list, so work
     * grows with days times fixtures. A fresh ScoreAdapter replaces the old one, and reminders are
     * scheduled again on every call, filter changes included.
     */
    final void refreshGroupedList() {
        groupedFixtures.clear();
        Set<String> days = new HashSet<>();
        for (Fixture mtch : filteredFixtures) {
            days.add(mtch.getDate().split(" ")[0]);
        }
        List<String> dayList = new ArrayList<>();
        dayList.addAll(days);
        Collections.sort(dayList);

        for (String day : dayList) {
            ArrayList<Fixture> mtches = new ArrayList<>();
            for (Fixture mtch : filteredFixtures) {
                if (day.equals(mtch.getDate().split(" ")[0])) {
                    mtches.add(mtch);
                }
            }
            groupedFixtures.add(new GroupSection(day, mtches));
        }
        ScoreAdapter adapter = new ScoreAdapter(groupedFixtures, context);
        adapter.setLayoutManager(gridLayoutManager);
        groupList.setAdapter(adapter);
        SharedData.scheduleReminders(context);

    }

    /**
     * Shows the dialog only if it is not already up, so fetchGroups followed by fetchFixtures
     * reuses one dialog and only its message changes.
     */
    private void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Exit prompt with rate, stay and two app links. Rate stores ISRATE as "1" before finishing,
     * so showExitDialog in a later run finishes at once instead of asking; stay only closes the
     * dialog.
     */
    final void showRateDialog() {
        final Dialog dialog = new Dialog(this, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogexitnorate);
        Button btn_rate = (Button) dialog.findViewById(R.id.btnDialogYes);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btnDialogNo);
        Button btn_motogp = (Button) dialog.findViewById(R.id.btnKuisPialaDunia);
        Button btn_ktp = (Button) dialog.findViewById(R.id.btnKTP);
        // language holds Indonesian as the legacy code "in", so these buttons show only for that
        // system language. language is set at the end of onCreate, before any dialog can open.
        btn_motogp.setVisibility((language.equalsIgnoreCase("in")) ? View.VISIBLE : View.GONE);
        btn_ktp.setVisibility((language.equalsIgnoreCase("in")) ? View.VISIBLE : View.GONE);

        btn_motogp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openApp("com.jadwalmotogp");
                dialog.dismiss();
            }
        });

        btn_ktp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openApp("com.quizseputarpemilu");
                dialog.dismiss();
            }
        });

        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePreference("ISRATE", "1");
                dialog.dismiss();
                finish();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Loads one native install ad. On success it is inflated into a new ad view, filled by
     * populateNativeAd and put into fl_adplaceholder after removeAllViews, so a later ad replaces
     * the earlier one instead of stacking.
     */
    private void loadAds() {
        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);

        // OnAppInstallAdLoadedListener implementation.
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);
                populateNativeAd(ad, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        });

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            // The failure callback is empty, so after a failed load the placeholder keeps whatever
            // it held.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Handle the failure by logging, altering the UI, and so on.
            }
        }).build();

        // Requests from the listed devices are served test ads; other devices get live ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("45FB59B799797D34D622E79B44789538")
                .addTestDevice("50AF0294A45C7409FA9314F77DD055D9")
                .addTestDevice("EA5F8414FF9A5415D3861CA627595307")
                .addTestDevice("9447C92266E397AC47127859BD868B39")
                .addTestDevice("C56149FAA2B164119A26A82B27476936")
                .addTestDevice("1A2B666AEF490A9E09FC2FDBB0F6DFF3")
                .addTestDevice("C02D23B9ADA50746C1A7AAD18B78667F")
                .build();

        adLoader.loadAd(adRequest);
    }

    /**
     * Holds a language code once onCreate has run; the "English" default never equals "in", so
     * until then the two app buttons stay hidden.
     */
    private String language = "English";


    /**
     * Opens the privacy policy screen, passing the app's display name under the appname extra.
     */
    private void openPrivacyPolicy() {
        String appLabel = getResources().getString(R.string.app_name);
        Intent i = new Intent(this, PrivacyPolicyActivity.class);
        i.putExtra("appname", appLabel);
        startActivity(i);
    }

    boolean interstitialShown = false;


    /**
     * Uses the interstitial kept by MyApplication, so the ad preloaded in onCreate may be ready
     * here. If it is loaded, its listener is replaced with a ScoreAdListener for this activity
     * before it is shown; otherwise the exit dialog opens straight away.
     */
    private void showExitAd() {
        MyApplication application = (MyApplication) getApplication();
        InterstitialAd mAd = application.getInterstitialAd();
        if (mAd.isLoaded()) {
            mAd.setAdListener(new ScoreAdListener(this));
            mAd.show();
        } else {
            showExitDialog();
        }
    }

    private void showExitDialog() {
        // Read again on each exit because the rate button may have changed ISRATE since onCreate
        // loaded it.
        loadRatePreference();

        // Only "0" shows the dialog; once rated, back simply finishes.
        if (rateStatus.equals("0")) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialogexit);
            Button btn_ya = (Button) dialog.findViewById(R.id.btnDialogYes);
            Button btn_tidak = (Button) dialog.findViewById(R.id.btnDialogNo);
            Button btn_rate = (Button) dialog.findViewById(R.id.btnDialogRate);
            Button btn_motogp = (Button) dialog.findViewById(R.id.btnKuisPialaDunia);
            Button btn_ktp = (Button) dialog.findViewById(R.id.btnKTP);
            btn_motogp.setVisibility((language.equalsIgnoreCase("in")) ? View.VISIBLE : View.GONE);
            btn_ktp.setVisibility((language.equalsIgnoreCase("in")) ? View.VISIBLE : View.GONE);

            btn_motogp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openApp("com.jadwalmotogp");
                    dialog.dismiss();
                }
            });

            btn_ktp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openApp("com.quizseputarpemilu");
                    dialog.dismiss();
                }
            });

            btn_ya.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only schedules the end of the activity, so the dismiss after it still
                    // runs and the dialog is closed as well.
                    finish();
                    dialog.dismiss();
                }
            });

            btn_tidak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btn_rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    savePreference("ISRATE", "1");
                    dialog.dismiss();
                    finish();
                }
            });

            dialog.show();
        } else {
            finish();
        }

    }

    /**
     * Wires the speed-dial menu: each known item starts a screen of this app or hands a package
     * name to openApp, and other ids do nothing here. Returning true from onPrepareMenu lets the
     * menu open.
     */
    private void setupFab() {
        fab.setMenuListener(new SimpleMenuListenerAdapter() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {

                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();

                switch (id) {
                    case R.id.openTimClub:
                        Intent timkami = new Intent(ScoreActivity.this, TabGroupActivity.class);
                        startActivity(timkami);
                        break;

                    case R.id.openStandings:
                        Intent klasmen = new Intent(ScoreActivity.this, KlasemenActivity.class);
                        startActivity(klasmen);
                        break;

                    case R.id.openTopScorers:
                        Intent pencetakgoal = new Intent(ScoreActivity.this, TopScoreActivity.class);
                        startActivity(pencetakgoal);
                        break;

                    case R.id.openBabak16Besar:
                        Intent babak = new Intent(ScoreActivity.this, TabBabakActivity.class);
                        startActivity(babak);
                        break;

                    case R.id.action_ota:
                        startActivity(new Intent(ScoreActivity.this, MyOtherAppActivity.class));
                        break;

                    case R.id.action_result:
                        startActivity(new Intent(ScoreActivity.this, ResultActivity.class));
                        break;


                    case R.id.footballanswer:
                        openApp("com.jawabanbolaguiz");
                        break;
                    case R.id.ktpquiz:
                        openApp("com.quizseputarpemilu");
                        break;

                }

                // Every item, matched or not, also goes to the adapter's own handler, whose value
                // is returned.
                return super.onMenuItemSelected(menuItem);
            }
        });

        // Replaces the default FAB click listener.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Refills filteredFixtures from allFixtures and redraws. The all-clubs label, which
     * setupClubSpinner puts first in the spinner, keeps every fixture; any other name keeps
     * fixtures where it equals the home or away team exactly. With club X, X vs Y and Z vs X stay
     * and Y vs Z goes. While fetchFixtures has allFixtures emptied, every choice gives an empty
     * list.
     */
    public void filterByClub(final String club) {
        filteredFixtures.clear();
        if (club.equals(getResources().getString(R.string.allclub)))
            filteredFixtures.addAll(allFixtures);
        else {
            for (Fixture mtch : allFixtures) {
                if (mtch.getHomeTeam().equals(club) || mtch.getAwayTeam().equals(club))
                    filteredFixtures.add(mtch);
            }
        }
        refreshGroupedList();
    }

    public void openApp(final String id) {
        Intent i;
        PackageManager manager = getPackageManager();
        // The app is launched if it is installed; otherwise its store page opens through the
        // market: URI scheme, or nothing happens if nothing can handle that.
        i = manager.getLaunchIntentForPackage(id);
        if (i == null) {
            i = new Intent(Intent.ACTION_VIEW);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse("market://details?id=" + id));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
            }
        } else {
            // NEW_TASK starts the other app in its own task rather than on top of this one.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }

    }

    /**
     * super is not called, so back never closes the screen directly; it ends only when a finish
     * call runs after the ad or the dialog.
     */
    @Override
    public void onBackPressed() {
        showExitAd();
    }

    /**
     * Order matters: the database is opened before any step that reads it, and the progress
     * dialog, request queue, list view and its layout manager exist before fetchGroups or the
     * offline loadFromDatabase uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        loadRatePreference();
        setContentView(R.layout.activity_main);

        context = this;
        databaseHelper = new DatabaseHelper(context);
        try {
            // Error is unchecked and nothing here catches it, so a failed database setup stops the
            // activity from starting instead of letting it run with no data.
            databaseHelper.createDatabase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            databaseHelper.openDatabase();
            database = databaseHelper.getWritableDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        MyApplication application = (MyApplication) getApplication();
        // Starts loading the shared interstitial early so it may be ready when back is pressed.
        application.loadInterstitialAd();

        todayLabel = (TextView) findViewById(R.id.tvtoday);
        todayLabel.setText(getResources().getString(R.string.schedule));
        clubSpinner = (Spinner) findViewById(R.id.spinnerClub);

        progressDialog = new ProgressDialog(this);
        // One queue serves fetchGroups and fetchFixtures; onDestroy stops its threads.
        requestQueue = Volley.newRequestQueue(this);

        groupList = (RecyclerView) findViewById(R.id.list);
        // The span count comes from a resource, so it can differ by screen configuration;
        // refreshGroupedList hands this same manager to each new adapter.
        gridLayoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.grid_span_1));

        groupList.setLayoutManager(gridLayoutManager);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        networkChecker = new NetworkChecker(context);
        fab = (FabSpeedDial) findViewById(R.id.fab_speed_dial);

        // Connectivity is checked once. Online, the list is filled later through the request
        // chain; offline, it is filled at once from what the database already holds, after a
        // toast.
        if (networkChecker.isNetworkAvailable()) {
            fetchGroups();
        } else {
            Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.error_timeout), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            loadFromDatabase();
        }

        setupFab();


        loadAds();

        // The language is read from the system configuration, so the device language decides.
        // Java 17 and later report Indonesian as "id": it is kept as the legacy "in" the dialogs test.
        Locale locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        language = locale.getLanguage().equals("id") ? "in" : locale.getLanguage();
    }

    /**
     * Rebuilds the club names from teams in their stored order with the all-clubs label inserted
     * first, copies them into SharedData.teamNames and gives the spinner a new adapter. With teams
     * X and Y the entries are all clubs, X, Y; with no teams the spinner offers only all clubs.
     */
    private void setupClubSpinner() {
        clubNames.clear();
        SharedData.teamNames.clear();
        for (Standing team : teams) {
            clubNames.add(team.getTeamName());
        }
        clubNames.add(0, getResources().getString(R.string.allclub));
        SharedData.teamNames.addAll(clubNames);

        clubSpinner = (Spinner) findViewById(R.id.spinnerClub);

        ArrayAdapter<String> clubAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, clubNames);

        clubSpinner.setAdapter(clubAdapter);
        clubSpinner.setOnItemSelectedListener(new SpinnerItemListener(this));
    }

    /**
     * Empties allFixtures before the request, so until the reply is stored and reloaded a club
     * filter finds nothing. Uses the same server lookup and retry timing as fetchGroups, 6000 ms
     * and then 12000 ms for the single retry, but its own response and error listeners.
     */
    private void fetchFixtures() {
        allFixtures.clear();

        progressDialog.setMessage(getString(R.string.load_data_fixtures));
        showProgress();

        Request<String> strReq = new ScoreRequest(this, Request.Method.POST,
                PreferenceManager.getDefaultSharedPreferences(this).getString("server", "http://203.0.113.10") + "/liga/apifull/listdata.php", new FixturesResponseListener(this), new ScoreErrorListener(this));

        strReq.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Stops the request queue's dispatchers and closes the shared database, swallowing any failure
     * so destruction carries on. Because database is static, updateFixtureStatus cannot be used
     * after this until onCreate opens it again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
        try {
            database.close();
            databaseHelper.close();
            databaseHelper.closeDatabase();
        } catch (Exception e) {
        }
    }

    /**
     * Returns true for every item, matched or not, so no menu event reaches super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_iconlicense) {
            Intent i = new Intent(this, IconLicenseActivity.class);
            startActivity(i);
            return true;
        } else if (id == R.id.action_privacypolicy) {
            openPrivacyPolicy();
        }

        return true;
    }
}
