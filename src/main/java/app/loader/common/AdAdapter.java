/*
 * Declares the two load calls each network adapter offers; each takes a request key and reports
 * through its own listener type.
 */
package app.loader.common;

import android.content.Context;

import app.loader.common.model.AdRequest;

/** Loads ads of one network for the keys in its registry. */
public interface AdAdapter {
    void loadInterstitial(Context context, AdRequest request, InterstitialListener listener);

    void loadBanner(Context context, AdRequest request, BannerListener listener);
}
