/*
 * Screen that only shows the activity_icon_license layout, with no state, menu or up handling of
 * its own.
 */
package net.brirerel.laliga;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class IconLicenseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_license);
    }
}
