// Stand-in for AndroidX ActionBarDrawerToggle (shrunk name b.b.c.b): ties the action bar's home
// button and its arrow to the start drawer of a DrawerLayout.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import b.b.e.a.d;

public class b_2 implements DrawerLayout.DrawerListener {

    /** Sets the action bar's up indicator for the toggle. */
    public static class ActionBarDelegate {
        private final Activity activity;

        ActionBarDelegate(Activity activity) {
            this.activity = activity;
        }

        /** Is home-as-up shown. */
        public boolean d() {
            ActionBar actionBar = activity.getActionBar();
            return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        /** Sets the up indicator and its description. */
        public void b(Drawable indicator, int descriptionRes) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(indicator);
                actionBar.setHomeActionContentDescription(descriptionRes);
            }
        }
    }

    public final ActionBarDelegate a;
    public final DrawerLayout b;
    public final d c_4;
    public final int d;
    public final int e;
    public boolean f;

    public b_2(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        a = new ActionBarDelegate(activity);
        b = drawerLayout;
        c_4 = new d(activity);
        d = openDrawerContentDescRes;
        e = closeDrawerContentDescRes;
    }

    /** Sets the arrow's position, 0 closed to 1 open. */
    public void e(float position) {
        c_4.setPosition(position);
    }

    /** Opens the start drawer, or closes it when it is open. */
    public void f() {
        View drawer = b.d(Gravity.START);
        // With no start drawer this returns silently. The AndroidX toggle goes on to openDrawer,
        // which throws IllegalArgumentException.
        if (drawer == null) {
            return;
        }
        if (b.m(drawer)) {
            b.closeDrawer(drawer);
        } else {
            b.openDrawer(drawer);
        }
    }

    @Override
    public void onDrawerOpened(View drawer) {
        e(1f);
        a.b(c_4, e);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        e(0f);
        a.b(c_4, d);
    }
}
