// Stand-in for the Facebook Audience Network SDK (an ad service): a banner that stays an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Requests nothing; the SDK fetches and shows a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }

    // Empty, so it takes no room in its container.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
