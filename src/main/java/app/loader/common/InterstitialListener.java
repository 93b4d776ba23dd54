/*
 * Redeclares both LoadListener defaults as abstract, so every interstitial listener must implement
 * both callbacks.
 */
package app.loader.common;

import app.loader.common.model.LoadListener;

/** The caller's: hears an interstitial load. */
public interface InterstitialListener extends LoadListener {
    @Override
    void onLoaded(Object ad);

    @Override
    void onFailed(String reason);
}
