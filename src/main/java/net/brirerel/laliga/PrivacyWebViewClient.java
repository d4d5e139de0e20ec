/*
 * Shows WebView load errors as short toasts over the privacy policy screen, using the error
 * description the WebView supplies.
 */
package net.brirerel.laliga;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PrivacyWebViewClient extends WebViewClient {
    final PrivacyPolicyActivity activity;
    final Activity context;

    PrivacyWebViewClient(PrivacyPolicyActivity privacyPolicyActivity, Activity context) {
        this.activity = privacyPolicyActivity;
        this.context = context;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The toast uses the context passed in at construction, and its text is the WebView's own
        // error description.
        Toast.makeText(context, description, Toast.LENGTH_SHORT).show();
    }

    /**
     * The WebView calls this overload only on API 23 and later, where the WebResourceError getters
     * exist, so it shows the same toast as the older overload.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
        // Redirect to deprecated method, so you can use it in all SDK versions
        onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
    }
}
