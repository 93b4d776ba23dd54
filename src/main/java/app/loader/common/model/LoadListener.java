/*
 * Base callback pair; BannerListener and InterstitialListener redeclare both methods abstract.
 */
package app.loader.common.model;

/** Hears how a load ended; both methods do nothing unless overridden. */
public interface LoadListener {
    default void onLoaded(Object ad) {}

    default void onFailed(String reason) {}
}
