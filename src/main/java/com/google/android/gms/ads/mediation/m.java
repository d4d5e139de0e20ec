/*
 * Carries text fields, an image list, an icon image, a Double rating, a VideoController, two
 * flags, an arbitrary Object and an extras Bundle, each set and read through final accessors whose
 * names do not match the fields they touch. Setters store the reference as given, with no checks,
 * so a null passed in is returned as null by the matching getter. The Bundle is private, created
 * in the constructor and has no setter, so e() never returns null.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.internal.ads.La;

import java.util.List;
import java.util.Map;

@La
public class m {
    private String a;
    private List<NativeAd.Image> b;
    private String c;
    private NativeAd.Image d;
    private String e;
    private String f;
    private Double g;
    private String h;
    private String i;
    private VideoController j;
    private boolean k;
    private View l;
    private View m;
    private Object n;
    private boolean p;
    private boolean q;
    private Bundle o;

    public m() {
        this.o = new Bundle();
    }

    public View a() {
        return this.l;
    }

    public void a(View view) {
    }

    public void a(View view, Map<String, View> map, Map<String, View> map2) {
        throw null;
    }

    /**
     * Object-typed pairs: a(NativeAd.Image) is read back by g(), a(List) by h(), a(Double) by l(),
     * a(VideoController) by n() and a(Object) by q().
     */
    public final void a(NativeAd.Image icon) {
        this.d = icon;
    }

    public final void a(VideoController videoController) {
        this.j = videoController;
    }

    public final void a(Double starRating) {
        this.g = starRating;
    }

    public final void a(Object mediatedObject) {
        this.n = mediatedObject;
    }

    /**
     * The String setters pair by field, not by letter: a(String) is read by b(), b(String) by c(),
     * c(String) by d(), d(String) by f(), e(String) by k() and f(String) by m().
     */
    public final void a(String text) {
        this.f = text;
    }

    public final void a(List<NativeAd.Image> images) {
        this.b = images;
    }

    /**
     * a(boolean) writes q, which i() reads, and b(boolean) writes p, which j() reads.
     */
    public final void a(boolean overrideImpression) {
        this.q = overrideImpression;
    }

    public final String b() {
        return this.f;
    }

    public void b(View view) {
    }

    public final void b(String text) {
        this.c = text;
    }

    public final void b(boolean overrideClick) {
        this.p = overrideClick;
    }

    public final String c() {
        return this.c;
    }

    public final void c(String text) {
        this.e = text;
    }

    public final String d() {
        return this.e;
    }

    public final void d(String text) {
        this.a = text;
    }

    public final Bundle e() {
        return this.o;
    }

    public final void e(String text) {
        this.i = text;
    }

    public final String f() {
        return this.a;
    }

    public final void f(String text) {
        this.h = text;
    }

    public final NativeAd.Image g() {
        return this.d;
    }

    public final List<NativeAd.Image> h() {
        return this.b;
    }

    public final boolean i() {
        return this.q;
    }

    public final boolean j() {
        return this.p;
    }

    public final String k() {
        return this.i;
    }

    public final Double l() {
        return this.g;
    }

    public final String m() {
        return this.h;
    }

    public final VideoController n() {
        return this.j;
    }

    public boolean o() {
        return this.k;
    }

    public void p() {
    }

    public final Object q() {
        return this.n;
    }

    public final View r() {
        return this.m;
    }
}
