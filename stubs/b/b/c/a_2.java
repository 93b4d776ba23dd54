// Stand-in for AndroidX's support ActionBar (shrunk name b.b.c.a), over the platform action bar.
package b.b.c;

import android.app.ActionBar;

public class a_2 {
    private final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void h(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
