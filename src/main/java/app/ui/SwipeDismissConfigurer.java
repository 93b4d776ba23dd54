package app.ui;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissConfigurer
{
    /**
     * Sets two swipe fractions, each clamped to [0, 1], and resets the swipe
     * direction of the given behavior.
     *
     * @param behavior a {@link SwipeDismissBehavior} instance
     */
    public SwipeDismissConfigurer(SwipeDismissBehavior<?> behavior)
    {
        // Both fractions, 0.1 and 0.6, already lie inside the 0 to 1 bounds passed with them.
        behavior.e_2 = SwipeDismissBehavior.C(0f, .1f, 1f);
        behavior.f = SwipeDismissBehavior.C(0f, .6f, 1f);
        behavior.c_4 = 0;
    }
}
