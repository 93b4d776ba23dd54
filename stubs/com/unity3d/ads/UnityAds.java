// Stand-in for the Unity Ads SDK: no ad service is reached. Initialization and loads complete on
// the main looper, as the SDK reports them; a loaded placement holds a placeholder ad until shown.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { INITIALIZE_FAILED }

    private static final Set<String> readyPlacements = new HashSet<>();
    private static boolean initialized;

    private UnityAds() {
    }

    private static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
        // Always succeeds and ignores gameId and testMode, unlike the SDK, which can report
        // initialization failure.
        post(() -> {
            initialized = true;
            listener.onInitializationComplete();
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        post(() -> {
            if (initialized) {
                readyPlacements.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            } else {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED,
                        "Unity Ads is not initialized");
            }
        });
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    /** Shows the placement's ad, which uses it up. */
    public static void show(Activity activity, String placementId) {
        // Nothing is displayed here, unlike the SDK, which presents a full-screen ad.
        readyPlacements.remove(placementId);
    }
}
