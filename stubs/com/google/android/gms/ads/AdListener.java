/*
 * Stand-in for Google Mobile Ads, which no registry here serves: only the members the app calls,
 * with no network and no ads shown.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
