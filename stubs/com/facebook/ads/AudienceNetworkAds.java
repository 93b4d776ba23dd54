// Stand-in for the Audience Network SDK's start: no ad service is reached.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
