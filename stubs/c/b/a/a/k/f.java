// Stand-in for MPAndroidChart's Utils (shrunk name c.b.a.a.k.f).
package c.b.a.a.k;

import android.content.res.Resources;

public final class f {
    /** convertDpToPixel */
    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
