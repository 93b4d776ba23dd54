// Stand-in for the Audience Network SDK's banner: a placeholder box of the full width and the
// banner's height that shows the word "Ad" once loaded. No ad service is reached.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
        setBackgroundColor(Color.rgb(0x0D, 0x47, 0xA1));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void loadAd() {
        post(() -> setText("Ad"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
                (int) (size.height * getResources().getDisplayMetrics().density));
    }
}
