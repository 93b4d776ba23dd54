/*
 * Checks how BatteryCurrentReader turns the platform current reading into a signed value and sets
 * alternate, with the charging state taken from the isCharging preference.
 */
package app.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.BatteryManager;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryCurrentReaderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private int read(BatteryCurrentReader reader, boolean charging, int current) {
        // commit returns only after the write, so the preference and the shadowed property are
        // both in place before readCurrent runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isCharging", charging).commit();
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, current);
        return reader.readCurrent();
    }

    @Test
    public void readingsAreScaledAndSignedByChargingState() {
        BatteryCurrentReader reader = new BatteryCurrentReader(app);
        // charging, reading, returned, alternate (0 or 1)
        int[][] cases = {
                {1, 300, 300, 0}, {1, -300, 300, 1}, {0, -300, -300, 0}, {0, 300, -300, 1},
                {1, 5000, 5000, 0}, {1, 850000, 850, 0}, {1, -850500, 850, 1},
                {0, -850000, -850, 0}, {0, 850000, -850, 1}};
        // The sign follows the charging state, not the reading: 300 while discharging returns
        // -300. 850000 comes back as 850 and -850500 as 850 by truncation, while 5000 passes
        // unscaled. alternate is set exactly when the reading's sign disagrees with the state.
        for (int[] c : cases) {
            assertEquals(c[2], read(reader, c[0] == 1, c[1]));
            assertEquals(c[3] == 1, reader.alternate);
        }
    }

    @Test
    public void zeroReadingKeepsTheStoredFlag() {
        BatteryCurrentReader reader = new BatteryCurrentReader(app);
        read(reader, true, -300);
        // A zero reading returns 0 and leaves alternate as the earlier -300 while charging left
        // it; a new reader also starts true, so the flag outlives the instance.
        assertEquals(0, read(reader, false, 0));
        assertTrue(reader.alternate);
        assertTrue(new BatteryCurrentReader(app).alternate);
    }
}
