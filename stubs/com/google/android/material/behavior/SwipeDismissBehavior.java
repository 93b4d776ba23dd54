// Stand-in for Material SwipeDismissBehavior: the swipe settings that SwipeDismissConfigurer sets.
package com.google.android.material.behavior;

public class SwipeDismissBehavior<V> {
    /** Start of the alpha fade, as a fraction of the view's width. */
    public float e_2;
    /** End of the alpha fade, as a fraction of the view's width. */
    public float f;
    /** The swipe direction: 0 either way. */
    public int c_4;

    /** Clamps value to [min, max]. */
    public static float C(float min, float value, float max) {
        return Math.min(Math.max(min, value), max);
    }
}
