/*
 * Binds AdLoaderBase to BannerListener, so this network's banner loads take only banner listeners;
 * all loading behaviour is inherited unchanged.
 */
package app.loader.first.loaders;

import android.content.Context;

import app.loader.common.AdHandler;
import app.loader.common.AdLoaderBase;
import app.loader.common.BannerListener;
import app.loader.common.model.AdRequest;

public class BannerLoader extends AdLoaderBase {
    public BannerLoader(Context context, String placement, AdRequest request, AdHandler handler, BannerListener listener) {
        super(context, placement, request, handler, listener);
    }
}
