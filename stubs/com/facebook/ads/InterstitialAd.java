// Stand-in for the Audience Network SDK's interstitial: no ad service is reached. A load reports
// on the main looper: a placeholder ad once the SDK is initialized, else an error.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = AudienceNetworkAds.initialized;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("Audience Network is not initialized"));
            }
        });
    }

    /** Shows the loaded ad, which uses it up; false when none is loaded. */
    public boolean show() {
        // No listener callback follows a show here, whereas the SDK calls onInterstitialDisplayed
        // and later onInterstitialDismissed.
        boolean shown = loaded;
        loaded = false;
        return shown;
    }
}
