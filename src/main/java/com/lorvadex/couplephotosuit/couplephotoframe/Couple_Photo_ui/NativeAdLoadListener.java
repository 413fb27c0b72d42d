/*
 * Ad listener that passes the loaded native ad, its context and its target layout to
 * NativeAdHelper.inflateNativeAd. The constructor captures all three, so each listener serves
 * exactly one ad and one container.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * Puts the native ad into its container once that same ad has loaded. A null or different ad is
 * ignored, and errors leave the container empty.
 */
public final class NativeAdLoadListener implements NativeAdListener {
    final Context context;
    final NativeAd nativeAd;
    final LinearLayout layout;

    public NativeAdLoadListener(NativeAd nativeAd, Context context, LinearLayout layout) {
        this.nativeAd = nativeAd;
        this.context = context;
        this.layout = layout;
    }

    public final void onAdLoaded(Ad ad) {
        // The identity check keeps a callback about any other ad object from being inflated into
        // this container.
        if (this.nativeAd != null && this.nativeAd == ad) {
            NativeAdHelper.inflateNativeAd(this.nativeAd, this.context, this.layout);
        }
    }

    /**
     * Failures, clicks, impressions and media downloads need no action here.
     */
    public final void onError(Ad ad, AdError adError) {
    }

    public final void onAdClicked(Ad ad) {
    }

    public final void onLoggingImpression(Ad ad) {
    }

    public final void onMediaDownloaded(Ad ad) {
    }
}
