package net.brirerel.laliga;

import java.util.HashMap;
import java.util.Map;

class SpainStandingsRequest extends b.b.a.a.m {
    final ScoreActivity activity;

    SpainStandingsRequest(ScoreActivity scoreActivity, int i, String str, b.b.a.r.b_2 responseListener, b.b.a.r.a_2 errorListener) {
        super(i, str, responseListener, errorListener);
        this.activity = scoreActivity;
    }

    /**
     * Every request sends the same fixed fields. skey comes from the package name, e.g.
     * "net.brirerel.laliga" gives "net_brirerel_laliga".
     */
    @Override
    protected Map<String, String> l() {
        Map<String, String> params = new HashMap<>();
        params.put("liga", "spain");
        params.put("id", "0");
        // replaceAll takes a regex, so the dot must be escaped. An unescaped "." would replace
        // every character.
        params.put("skey", this.activity.getPackageName().replaceAll("\\.", "_").toString());
        params.put("name", "A");
        return params;
    }
}
