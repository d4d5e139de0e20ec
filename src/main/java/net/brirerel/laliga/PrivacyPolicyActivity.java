/*
 * Shows the privacy policy as a remote page in a WebView, with JavaScript enabled and page
 * handling passed to PrivacyWebViewClient.
 */
package net.brirerel.laliga;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        WebView webView = (WebView) findViewById(R.id.mywebview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PrivacyWebViewClient(this, this));
        // The app_name string resource is appended as the value of the appname query parameter.
        webView.loadUrl("http://sampledev.example/androidapps/uppnoncalendar.html?appname=" + getString(R.string.app_name));
    }
}
