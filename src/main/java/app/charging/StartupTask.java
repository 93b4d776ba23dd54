/*
 * Reveals the readings and chart layouts, then starts a background thread driving per-second
 * refreshes with a new counter at zero. It seeds the session max and min with two separate
 * readings and finally sleeps three seconds.
 */
package app.charging;

import android.view.View;

import com.lorrero.chargingcurrent.MainActivity;

/** Lambda implementation of {@link Runnable}
 * */
public final class StartupTask implements Runnable
{
    // MEMBERS **************************************

    public final MainActivity activity;

    // METHODS **************************************

    public StartupTask(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        try
        {
            activity.readingsLayout.setVisibility(View.VISIBLE);
            activity.chartLayout.setVisibility(View.VISIBLE);

            // start another thread for update every second
            int counter[] = {0};
            // The thread starts before min and max are seeded, but its first refresh only runs
            // after a one-second sleep.
            Thread chargeUpdateTask = new Thread(new CounterUpdateTask(activity, counter));
            chargeUpdateTask.start();

            // Two separate reads, so max and min can start at different values if the current
            // changes between them.
            activity.maxCurrent = activity.currentReader.readCurrent(); // for max draw
            activity.minCurrent = activity.currentReader.readCurrent(); // for min draw

            // This blocks the calling thread for three seconds; an interruption only prints its
            // stack trace.
            Thread.sleep(3000);
        }
        catch (InterruptedException e) { e.printStackTrace(); }
    }
}
