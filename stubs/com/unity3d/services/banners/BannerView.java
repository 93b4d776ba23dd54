// Stand-in for the Unity Ads SDK's banner: a placeholder box of the banner's size that shows the
// word "Ad" once loaded. No ad service is reached.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class BannerView extends TextView {
    private final UnityBannerSize size;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.size = size;
        setBackgroundColor(Color.rgb(0x1B, 0x5E, 0x20));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    /**
     * Only shows placeholder text, unlike the SDK, which requests a banner ad from the network.
     */
    public void load() {
        post(() -> setText("Ad"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
    }
}
