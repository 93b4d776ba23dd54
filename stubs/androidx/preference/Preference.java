// Stand-in for AndroidX Preference: the platform Preference, usable from preference XML by this
// name, with the AndroidX click listener (shrunk name e) bridged to the platform one.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class Preference extends android.preference.Preference {

    /** OnPreferenceClickListener */
    public interface e {
        boolean a(Preference preference);
    }

    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreferenceClickListener(e listener) {
        super.setOnPreferenceClickListener(preference -> listener.a(this));
    }
}
