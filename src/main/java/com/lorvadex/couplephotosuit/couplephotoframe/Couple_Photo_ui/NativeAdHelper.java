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

/**
 * Fills a container with a Facebook native ad once it has loaded.
 */
public final class NativeAdHelper {

    // Inflates the native ad layout into the container and registers its clickable views
    static void inflateNativeAd(NativeAd nativeAd, Context context, LinearLayout layout) {
        // Detaches the ad from any views it was registered with earlier, so it is bound only to
        // the layout built here.
        nativeAd.unregisterView();
        // Inflated without attaching so the container's layout params apply; each call adds one
        // more copy to the container.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fb_nativelayout, layout, false);
        layout.addView(linearLayout);
        ((LinearLayout) linearLayout.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(context, nativeAd, true), 0);
        AdIconView adIconView = (AdIconView) linearLayout.findViewById(R.id.native_ad_icon);
        TextView textView = (TextView) linearLayout.findViewById(R.id.native_ad_title);
        MediaView mediaView = (MediaView) linearLayout.findViewById(R.id.native_ad_media);
        TextView textView2 = (TextView) linearLayout.findViewById(R.id.native_ad_social_context);
        TextView textView3 = (TextView) linearLayout.findViewById(R.id.native_ad_body);
        TextView textView4 = (TextView) linearLayout.findViewById(R.id.native_ad_sponsored_label);
        Button button = (Button) linearLayout.findViewById(R.id.native_ad_call_to_action);
        textView.setText(nativeAd.getAdvertiserName());
        textView3.setText(nativeAd.getAdBodyText());
        textView2.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, so a missing call to action keeps its space instead of collapsing the layout.
        button.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(nativeAd.getAdCallToAction());
        textView4.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the button take clicks; the media and icon views are passed
        // separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(textView);
        clickableViews.add(button);
        nativeAd.registerViewForInteraction(linearLayout, mediaView, adIconView, clickableViews);
    }
}
