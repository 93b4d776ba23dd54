// Stand-in for AndroidX AppCompatActivity (shrunk name b.b.c.m): the platform Activity with the
// support action bar and the default night mode that o.z keeps.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

public class m extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only modes 1 and 2 are applied here. AppCompatDelegate also honours its other modes,
        // such as follow-system (-1).
        if (o.nightMode == 1 || o.nightMode == 2) {
            Resources resources = getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            int night = o.nightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            try {
                getTheme().applyStyle(getPackageManager().getActivityInfo(getComponentName(), 0).getThemeResource(), true);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        super.onCreate(savedInstanceState);
    }

    /** The support action bar, or null when the window has none. */
    public a_2 t() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }
}
