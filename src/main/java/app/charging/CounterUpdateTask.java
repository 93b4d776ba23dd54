package app.charging;

import com.lorrero.chargingcurrent.MainActivity;

/** Lambda implementation of {@link Runnable}
 * Does not run on UI thread; runs in background forever
 * (until activity is destroyed)
 * */
public final class CounterUpdateTask implements Runnable
{
    // MEMBERS **************************************

    public final MainActivity activity;
    public final int[] counter;

    // METHODS **************************************

    public CounterUpdateTask(MainActivity activity, int[] counter)
    {
        this.activity = activity;
        this.counter = counter;
    }

    @Override
    public final void run()
    {
        // destroyed is checked once per second, so the loop ends within about a second of it being
        // set, or at once on interrupt.
        while (!activity.destroyed)
        {
            try
            {
                Thread.sleep(1000);
                // Each tick posts a new refresh task that shares the same counter array, so the
                // count carries across ticks.
                activity.runOnUiThread(new ChargeRefreshTask(activity, counter));
            }
            catch (InterruptedException ignore) { break; }
        }
    }
}
