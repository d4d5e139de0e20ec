// Stand-in for the Google Mobile Ads SDK: a marker annotation with no meaning.
package com.google.android.gms.internal.ads;

public @interface La {
}
