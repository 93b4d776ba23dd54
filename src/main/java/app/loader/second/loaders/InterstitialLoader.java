/*
 * Binds AdLoaderBase to InterstitialListener, so this network's interstitial loads take only
 * interstitial listeners; all loading behaviour is inherited unchanged.
 */
package app.loader.second.loaders;

import android.content.Context;

import app.loader.common.AdHandler;
import app.loader.common.AdLoaderBase;
import app.loader.common.InterstitialListener;
import app.loader.common.model.AdRequest;

public class InterstitialLoader extends AdLoaderBase {
    public InterstitialLoader(Context context, String placement, AdRequest request, AdHandler handler, InterstitialListener listener) {
        super(context, placement, request, handler, listener);
    }
}
