/*
 * Redeclares both LoadListener defaults as abstract, so every banner listener must implement both
 * callbacks.
 */
package app.loader.common;

import app.loader.common.model.LoadListener;

/** The caller's: hears a banner load. */
public interface BannerListener extends LoadListener {
    @Override
    void onLoaded(Object ad);

    @Override
    void onFailed(String reason);
}
