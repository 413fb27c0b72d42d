/*
 * Fills a native ad layout with a loaded ad's text and hands its views to the ad for click and
 * impression handling. The caller supplies the ad, a context for inflation and the container that
 * receives the inflated layout. Each call adds a new layout to the container, so calling it twice
 * shows two ad blocks.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvadex.couplephotosuit.couplephotoframe.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdHelper {

    // Inflates the native ad layout into the container and registers its clickable views
    static void inflateNativeAd(NativeAd nativeAd, Context context, LinearLayout layout) {
        // Releases any views the ad was registered with before, so it can be bound to the freshly
        // inflated layout.
        nativeAd.unregisterView();
        // Inflating with attachToRoot false gives the view the container's layout params without
        // adding it; the next line adds it explicitly.
        LinearLayout adLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fb_nativelayout, layout, false);
        layout.addView(adLayout);
        ((LinearLayout) adLayout.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(context, nativeAd, true), 0);
        AdIconView adIconView = (AdIconView) adLayout.findViewById(R.id.native_ad_icon);
        TextView titleView = (TextView) adLayout.findViewById(R.id.native_ad_title);
        MediaView mediaView = (MediaView) adLayout.findViewById(R.id.native_ad_media);
        TextView socialContextView = (TextView) adLayout.findViewById(R.id.native_ad_social_context);
        TextView bodyView = (TextView) adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabelView = (TextView) adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button callToActionButton = (Button) adLayout.findViewById(R.id.native_ad_call_to_action);
        titleView.setText(nativeAd.getAdvertiserName());
        bodyView.setText(nativeAd.getAdBodyText());
        socialContextView.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, so a missing call to action keeps its space instead of collapsing the layout.
        callToActionButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        callToActionButton.setText(nativeAd.getAdCallToAction());
        sponsoredLabelView.setText(nativeAd.getSponsoredTranslation());
        // Only the title and call-to-action button respond to taps; the body, social context and
        // sponsored label are left out of the list.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(callToActionButton);
        nativeAd.registerViewForInteraction(adLayout, mediaView, adIconView, clickableViews);
    }
}
