/*
 * Implements a one-method callback that ignores both its arguments and returns field A of the amps
 * chart's left axis, read fresh on every call.
 */
package app.charging;

import com.lorrero.chargingcurrent.MainActivity;

public final class AxisMinFormatter implements c.b.a.a.e.d
{
    // MEMBERS **************************************

    public final MainActivity activity;

    // METHODS **************************************

    public AxisMinFormatter(MainActivity activity) { this.activity = activity; }

    @Override
    public final float a(c.b.a.a.g.b.e entry, c.b.a.a.g.a.c_2 axis) { return activity.ampsChart.getAxisLeft().A; }
}
