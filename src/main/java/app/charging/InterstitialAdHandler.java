/*
 * Listens to an interstitial ad and shows it as soon as it loads, counting each show in the
 * activity. All other callbacks do nothing, so a load error neither shows anything nor changes the
 * count.
 */
package app.charging;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lorrero.chargingcurrent.MainActivity;

public class InterstitialAdHandler implements InterstitialAdListener
{
    // MEMBERS **************************************

    public final MainActivity activity;

    // METHODS **************************************

    public InterstitialAdHandler(MainActivity activity) { this.activity = activity; }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onInterstitialDisplayed(Ad ad) {}

    @Override
    public void onInterstitialDismissed(Ad ad) {}

    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onAdLoaded(Ad ad)
    {
        // Showing inside the load callback means the ad only appears after loading finishes.
        activity.interstitialAd.show();
        activity.adShowCount++;
    }
}
