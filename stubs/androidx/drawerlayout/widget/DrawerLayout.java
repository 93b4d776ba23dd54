// Stand-in for AndroidX DrawerLayout: a FrameLayout whose children with a horizontal
// layout_gravity are drawers, hidden until opened. Drawers show over the content, without sliding.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {

    /** Hears a drawer open or close. */
    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    /** The drawer listeners. */
    public List<DrawerListener> z;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int index = 0; index < getChildCount(); index++) {
            if (horizontalGravity(getChildAt(index)) != 0) {
                getChildAt(index).setVisibility(GONE);
            }
        }
    }

    private int horizontalGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == LayoutParams.UNSPECIFIED_GRAVITY ? 0 : absoluteHorizontal(gravity);
    }

    private int absoluteHorizontal(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    /** The drawer child with the given layout_gravity, or null. */
    public View d(int gravity) {
        for (int index = 0; index < getChildCount(); index++) {
            if (horizontalGravity(getChildAt(index)) == absoluteHorizontal(gravity)) {
                return getChildAt(index);
            }
        }
        return null;
    }

    /** Is this drawer open. */
    public boolean m(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(View drawer) {
        // Shows the drawer and calls the listeners at once, even when it is already open. AndroidX
        // slides it in, reports it open only after it settles, and throws for a view that is not a
        // drawer.
        drawer.setVisibility(VISIBLE);
        if (z != null) {
            for (DrawerListener listener : z) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    public void closeDrawer(View drawer) {
        drawer.setVisibility(GONE);
        if (z != null) {
            for (DrawerListener listener : z) {
                listener.onDrawerClosed(drawer);
            }
        }
    }
}
