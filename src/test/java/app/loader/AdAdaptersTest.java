/*
 * Runs one scenario through each of the three adapters: two entries are registered, four loads are
 * made, and the callbacks are checked only after the main looper drains. One shared list records
 * what every listener hears, in order.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.loader.common.AdAdapter;
import app.loader.common.AdAdapterBase;
import app.loader.common.AdHandler;
import app.loader.common.BannerListener;
import app.loader.common.InterstitialListener;
import app.loader.common.model.AdRequest;
import app.loader.first.FirstLoader;
import app.loader.second.SecondLoader;
import app.loader.third.ThirdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {
    private final List<String> heard = new ArrayList<>();

    /**
     * One class serves both listener interfaces and tags each line with its kind, so banner and
     * interstitial outcomes stay distinct in the shared list.
     */
    private class Listener implements InterstitialListener, BannerListener {
        private final String kind;

        Listener(String kind) { this.kind = kind; }

        @Override
        public void onLoaded(Object ad) { heard.add(kind + " loaded " + ad); }

        @Override
        public void onFailed(String reason) { heard.add(kind + " failed: " + reason); }
    }

    @Test
    public void eachAdapterLoadsRegisteredKeysAndFailsTheOthers() {
        // Returns null only for p-empty, so the key empty has an entry but no ad; any other
        // placement yields ad@ plus its name, such as ad@p-home.
        AdHandler handler = (context, placement) -> placement.equals("p-empty") ? null : "ad@" + placement;
        Context context = RuntimeEnvironment.getApplication();
        for (AdAdapterBase adapter : Arrays.asList(new FirstLoader(handler), new SecondLoader(handler), new ThirdLoader(handler))) {
            heard.clear();
            adapter.entryFactory.add("home", "p-home");
            adapter.entryFactory.add("empty", "p-empty");
            // The cast requires each adapter to also implement AdAdapter; a ClassCastException
            // here means one does not.
            AdAdapter loader = (AdAdapter) adapter;
            loader.loadInterstitial(context, new AdRequest("home"), new Listener("interstitial"));
            loader.loadBanner(context, new AdRequest("home"), new Listener("banner"));
            loader.loadInterstitial(context, new AdRequest("unknown"), new Listener("interstitial"));
            loader.loadBanner(context, new AdRequest("empty"), new Listener("banner"));
            // Nothing may be heard before the looper is idled, so every callback must arrive
            // through a posted task, in the order the loads were made.
            assertTrue(heard.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList(
                    "interstitial loaded ad@p-home",
                    "banner loaded ad@p-home",
                    "interstitial failed: No entry for key unknown",
                    "banner failed: No ad for placement p-empty"), heard);
        }
    }
}
