/*
 * Stand-in for Google Mobile Ads, which no registry here serves: only the members the app calls,
 * with no network and no ads shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Loaded as soon as loadAd is called; show() on a loaded ad closes it at once. */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        this.loaded = true;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void show() {
        if (!this.loaded) {
            return;
        }
        this.loaded = false;
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }
}
