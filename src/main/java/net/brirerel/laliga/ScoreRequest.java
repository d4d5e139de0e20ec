/*
 * Volley string request for scores that sends the same fixed form parameters with every fetch,
 * plus a key built from the app's package name.
 */
package net.brirerel.laliga;

import java.util.HashMap;
import java.util.Map;

class ScoreRequest extends com.android.volley.toolbox.StringRequest {
    final ScoreActivity activity;

    ScoreRequest(ScoreActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener,
                 com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("liga", "spain");
        hashMap.put("id", "0");
        // The regex needs the escaped dot, since a bare "." would match every character; "a.b.c"
        // becomes "a_b_c".
        hashMap.put("skey", activity.getPackageName().replaceAll("\\.", "_"));
        return hashMap;
    }
}
