/*
 * Lists a fixed set of other apps in a ListView and opens the one that is tapped. onCreate finds
 * the list view, fills the apps list, then attaches the adapter and the click listener. openApp
 * launches an installed package, or falls back to that package's market page. The up arrow just
 * finishes this screen, with no ad shown.
 */
package net.brirerel.laliga;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import net.brirerel.laliga.adapter.IconItemAdapter;
import net.brirerel.laliga.model.AppItem;

import java.util.ArrayList;

public class MyOtherAppActivity extends AppCompatActivity {
    private ListView listView;
    /**
     * Backing list for the adapter, filled by populateApps during onCreate.
     */
    private ArrayList<AppItem> apps = new ArrayList();

    /**
     * Must run after listView is assigned in onCreate, or setAdapter would be called on null.
     */
    private void setupList() {
        listView.setAdapter(new IconItemAdapter(this, R.layout.rowicon, apps));
        listView.setOnItemClickListener(new OtherAppClickListener(this));
    }

    /**
     * Appends five hard-coded entries with ids 1 to 5. Each call appends again, so a second call
     * would list every entry twice.
     */
    private void populateApps() {
        apps.add(new AppItem(1, "Kalender Indonesia", "com.sampledev.calendar.id",
                "Kalender dengan hari libur nasional dan bisa add note. Disini kita bisa menandai tanggal berangkat mudik, ulang tahun, pernikahan, travelling dan lainnya",
                R.drawable.kalindo));
        apps.add(new AppItem(2, "Catatan Belanja", "net.sampledev.catatbelanja",
                "Catat dan hitung Belanja jadi lebih mudah", R.drawable.cabel));
        apps.add(new AppItem(3, "Belajar Matematika", "net.sampledev.learnbasicmath",
                "Membantu Anak belajar Penjumlahan, Pengurangan, Perkalian dan Pembagian, disini kita bisa set hadiah untuk anak agar lebih samangat belajarnya",
                R.drawable.belmat));
        apps.add(new AppItem(4, "Kalkulator Diskon", "com.sampledev.net.discountcalculator",
                "Hitung Diskon jadi lebih mudah dengan tampilan yang menarik", R.drawable.kaldis));
        apps.add(new AppItem(5, "SMS Lebaran", "com.sampledev.net.sms",
                "Kirim Ucapan Lebaran tingal klik aja, ada fitur copy dan share(kirim)", R.drawable.smslbr));
    }

    public void openApp(String packName) {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packName);
        if (launchIntent != null) {
            // NEW_TASK starts the target app in its own task rather than on top of this one.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            launchIntent = new Intent(Intent.ACTION_VIEW);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.setData(Uri.parse("market://details?id=" + packName));
        }
        // With nothing to handle the market link, the tap does nothing.
        try {
            startActivity(launchIntent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_other_app);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView) findViewById(R.id.listviewicon);
        populateApps();
        setupList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tab_group, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
