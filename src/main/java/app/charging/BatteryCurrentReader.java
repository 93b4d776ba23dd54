/*
 * Reads the battery's instantaneous current from BatteryManager and returns it with a sign chosen
 * from the persisted "alternate" flag. Each call first reads "isCharging" from default
 * preferences. It then updates "alternate" from whether the raw sign matches the charging state,
 * stores the flag, and uses it to flip or keep the sign. Readings outside ±5000 are divided by
 * 1000 before the sign step. Below API 21 it always returns 0.
 */
package app.charging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.preference.PreferenceManager;

/**
 * Returns the current battery current in mA and
 * persists whether its sign is inverted.
 * */
public class BatteryCurrentReader
{
    // MEMBERS **************************************

    public int total;
    /**
     * Copy of the "isCharging" preference, refreshed at the start of each readCurrent call.
     */
    public boolean charging;
    /**
     * True when the reported sign must be flipped so charging reads positive and discharging reads
     * negative.
     */
    public boolean alternate;

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    /**
     * Null below API 21; it is only used inside the API-gated branch of readCurrent.
     */
    public BatteryManager batteryManager; // api 21

    // METHODS **************************************

    public BatteryCurrentReader(Context context)
    {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        alternate = prefs.getBoolean("alternate", false);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        }
        total = 0;
    }

    public int readCurrent()
    {
        // Reset each call, so total holds five times the latest raw value, never an accumulation
        // across calls.
        total = 0;

        charging = prefs.getBoolean("isCharging", false);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            int current = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);

            // the same reading is summed five times
            for(int i = 0; i < 5; i++)
            {
                total += current;
            }

            if(charging) // phone battery is charging
            {
                // Charging with a negative reading means the device reports with an inverted sign.
                // A zero total sets no new value, so the stored flag stays as it was.
                if(total < 0)
                {
                    alternate = true; // negative current
                    editor.putBoolean("alternate", true);
                }
                else if(total > 0)
                {
                    alternate = false;
                    editor.putBoolean("alternate", false);
                }
            }
            else // phone battery is discharging
            {
                // The rule is mirrored while discharging: a positive reading means the sign is
                // inverted.
                if(total < 0)
                {
                    alternate = false; // negative current
                    editor.putBoolean("alternate", false);
                }
                else if(total > 0)
                {
                    alternate = true;
                    editor.putBoolean("alternate", true);
                }
            }

            editor.apply();

            // apply updates the in-memory preferences at once, so this read returns the value just
            // set or the stored one when total was zero.
            alternate = prefs.getBoolean("alternate", false);

            // Example: a raw 1200 stays 1200, while a raw 1200000 becomes 1200 after division by
            // 1000 below.
            if(current >= -5000 && current <= 5000) // small values are used as they are
            {
                if(!alternate)
                {
                    return current;
                }
                else if(charging)
                {
                    // In the small range a flipped reading is forced positive when charging and
                    // negated when discharging.
                    return Math.abs(current);
                }
                else
                {
                    return (current * -1);
                }
            }
            else
            {
                // Integer division truncates toward zero, so -2500 gives -2 and 999999 gives 999.
                current = current / 1000;

                if(!alternate)
                {
                    return current;
                }
                else
                {
                    if(current > 0)
                    {
                        // This negates the value: 3 becomes 3 - 6 = -3.
                        current = current - (current + current);
                    }
                    else if(current < 0)
                    {
                        current = Math.abs(current);
                    }

                    return current;
                }
            }
        }
        else
        {
            return 0;
        }
    }
}
