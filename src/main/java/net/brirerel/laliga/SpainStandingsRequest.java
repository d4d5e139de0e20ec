/*
 * Volley string request for the score screen that fixes the form fields sent with it, taking skey
 * from the activity's package name.
 */
package net.brirerel.laliga;

import java.util.HashMap;
import java.util.Map;

class SpainStandingsRequest extends com.android.volley.toolbox.StringRequest {
    final ScoreActivity activity;

    SpainStandingsRequest(ScoreActivity scoreActivity, int method, String url, com.android.volley.Response.Listener<String> responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = scoreActivity;
    }

    /**
     * Every request sends the same fixed fields. skey comes from the package name, e.g.
     * "net.brirerel.laliga" gives "net_brirerel_laliga".
     */
    @Override
    protected Map<String, String> getParams() {
        // Volley reads getParams only to build the body of POST and PUT requests, so with GET
        // these fields are not sent.
        Map<String, String> params = new HashMap<>();
        params.put("liga", "spain");
        params.put("id", "0");
        // The dot is escaped because replaceAll takes a regular expression; an unescaped dot would
        // match every character.
        params.put("skey", this.activity.getPackageName().replaceAll("\\.", "_"));
        params.put("name", "A");
        return params;
    }
}
