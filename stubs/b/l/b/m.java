// Stand-in for AndroidX Fragment (shrunk name b.l.b.m), built on the platform PreferenceFragment
// to keep the settings screen small.
package b.l.b;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceFragment;

public class m extends PreferenceFragment {

    /** The activity this fragment is attached to. */
    public final Context i() {
        return getActivity();
    }

    /** startActivity */
    public final void z0(Intent intent) {
        startActivity(intent);
    }
}
