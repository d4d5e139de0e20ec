/*
 * Holds state for a non-final base class: views, an extras Bundle, two boolean flags and a
 * VideoController, all read and written through final accessors. The public methods with empty
 * bodies do nothing here and can be overridden by subclasses. Subclasses can also set the returned
 * view and both flags directly, because those fields are protected.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.internal.ads.La;

import java.util.Map;

@La
public class f {
    protected Bundle c;
    private View e;
    protected boolean a;
    protected boolean b;
    protected View d;
    private VideoController f;
    private boolean g;

    /**
     * c starts as an empty Bundle, so b() hands back a Bundle ready to fill unless a subclass
     * replaces the field.
     */
    public f() {
        this.c = new Bundle();
    }

    public View a() {
        return this.d;
    }

    public void a(View view) {
    }

    public void c(View view) {
    }

    @Deprecated
    public void b(View view) {
    }

    public void a(View view, Map<String, View> map, Map<String, View> map2) {
    }

    public final void a(VideoController videoController) {
        this.f = videoController;
    }

    /**
     * The flag accessors cross over: a(boolean) writes field b, which c() reads, and b(boolean)
     * writes field a, which d() reads.
     */
    public final void a(boolean overrideImpression) {
        this.b = overrideImpression;
    }

    public final Bundle b() {
        return this.c;
    }

    public final void b(boolean overrideClick) {
        this.a = overrideClick;
    }

    public final boolean c() {
        return this.b;
    }

    public final boolean d() {
        return this.a;
    }

    public final VideoController e() {
        return this.f;
    }

    public boolean f() {
        return this.g;
    }

    public void g() {
    }

    public final View h() {
        return this.e;
    }
}
