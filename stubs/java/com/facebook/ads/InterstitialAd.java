// Stand-in for the Facebook Audience Network SDK (an ad service): a full-screen ad that loads at
// once and empty; showing it does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Shows nothing and returns false; the SDK displays a loaded ad.
     */
    public boolean show() {
        return false;
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
