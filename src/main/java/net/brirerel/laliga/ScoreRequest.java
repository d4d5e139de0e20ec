package net.brirerel.laliga;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that sends fixed form values plus a key built from the package name.
 */
class ScoreRequest extends b.b.a.a.m {
    final ScoreActivity activity;

    ScoreRequest(ScoreActivity activity, int i, String s, b.b.a.r.b_2 scoreResponseListener1,
                 b.b.a.r.a_2 scoreErrorListener1) {
        super(i, s, scoreResponseListener1, scoreErrorListener1);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> l() {
        HashMap<String, String> hashMap = new HashMap<>();
        // liga and id never change.
        hashMap.put("liga", "spain");
        hashMap.put("id", "0");
        // The dot is escaped because a bare "." in a regex matches any character. For example,
        // a.b.c becomes a_b_c.
        hashMap.put("skey", activity.getPackageName().replaceAll("\\.", "_").toString());
        return hashMap;
    }
}
