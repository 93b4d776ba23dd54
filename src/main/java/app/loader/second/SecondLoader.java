/*
 * Handles interstitial and banner loads for the adapter base. It looks up the registry entry keyed
 * by the request and builds a loader for that ad format around it, together with the context,
 * request, handler and listener. It then posts the load call through TaskRunner. The Registry made
 * in the constructor is shared with the EntryFactory and is the store both load methods read
 * entries from.
 */
package app.loader.second;

import android.content.Context;

import app.loader.common.AdAdapter;
import app.loader.common.AdAdapterBase;
import app.loader.common.AdHandler;
import app.loader.common.BannerListener;
import app.loader.common.InterstitialListener;
import app.loader.common.model.AdRequest;
import app.loader.common.model.LoadListener;
import app.loader.second.loaders.BannerLoader;
import app.loader.second.loaders.InterstitialLoader;
import app.loader.second.registry.EntryFactory;
import app.loader.second.registry.Registry;
import app.util.TaskRunner;

public class SecondLoader extends AdAdapterBase implements AdAdapter {
    public Registry registry;

    public SecondLoader(AdHandler handler) {
        super(handler);
        this.registry = new Registry();
        // Passing the same registry ties the factory to the instance the load methods query.
        this.entryFactory = new EntryFactory(this.registry);
    }

    @Override
    public void loadInterstitial(Context context, AdRequest request, InterstitialListener listener) {
        final InterstitialLoader interstitialLoader = new InterstitialLoader(context, this.registry.entries.get(request.key), request, this.handler, listener);
        TaskRunner.post(new Runnable() {
            @Override
            public void run() {
                interstitialLoader.load(new LoadListener() {
                });
            }
        });
    }

    @Override
    public void loadBanner(Context context, AdRequest request, BannerListener listener) {
        // The loader is built before posting, so it holds the entry found at call time rather than
        // at run time.
        final BannerLoader bannerLoader = new BannerLoader(context, this.registry.entries.get(request.key), request, this.handler, listener);
        TaskRunner.post(new Runnable() {
            @Override
            public void run() {
                // The listener given to load is an anonymous LoadListener that overrides nothing.
                bannerLoader.load(new LoadListener() {
                });
            }
        });
    }
}
