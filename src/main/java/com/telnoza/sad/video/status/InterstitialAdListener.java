package com.telnoza.sad.video.status;

import com.google.android.gms.ads.AdListener;

/**
 * Loads a fresh interstitial once the shown one is closed.
 */
class InterstitialAdListener extends AdListener {

    final VideoPlayer activity;

    InterstitialAdListener(VideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitialAd();
    }
}
