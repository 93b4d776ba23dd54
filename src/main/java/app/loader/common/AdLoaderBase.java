/*
 * Base of every banner and interstitial loader: a subclass fixes the listener type, and this class
 * resolves the ad on the calling thread.
 */
package app.loader.common;

import android.content.Context;

import app.loader.common.model.AdRequest;
import app.loader.common.model.LoadListener;

/**
 * One load: fails with no placement for the key or no ad from the handler, else delivers the
 * handler's ad. The caller's listener and the given LoadListener hear the same.
 */
public abstract class AdLoaderBase {
    private final Context context;
    private final String placement;
    private final AdRequest request;
    private final AdHandler handler;
    private final LoadListener listener;

    protected AdLoaderBase(Context context, String placement, AdRequest request, AdHandler handler, LoadListener listener) {
        this.context = context;
        this.placement = placement;
        this.request = request;
        this.handler = handler;
        this.listener = listener;
    }

    public void load(LoadListener loadListener) {
        // A null placement means the key had no registry entry, so the handler is skipped and
        // never receives null.
        Object ad = placement == null ? null : handler.getAd(context, placement);
        if (ad == null) {
            // The message names the lookup that failed: key unknown gives "No entry for key
            // unknown", while a known placement p-empty with no ad gives "No ad for placement
            // p-empty".
            String reason = placement == null
                    ? "No entry for key " + request.key
                    : "No ad for placement " + placement;
            // The constructor's listener always hears first, then the one passed to load.
            listener.onFailed(reason);
            loadListener.onFailed(reason);
        } else {
            listener.onLoaded(ad);
            loadListener.onLoaded(ad);
        }
    }
}
