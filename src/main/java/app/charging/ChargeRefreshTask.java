/*
 * Runs one refresh tick on the UI thread: reads the current, widens the session min and max,
 * updates the three text views, and adds an entry to the activity's entries. It then rebuilds the
 * single chart data set, styled purple when charging and red when discharging, and estimates
 * charge or discharge time from the capacity fields. The shared one-element counter array supplies
 * the entry's x value and list index and is incremented once per tick. Finally the chart shows at
 * most 60 x units and scrolls to the newest data.
 */
package app.charging;

import android.content.SharedPreferences;
import android.graphics.Color;

import c.b.a.a.c.i;

import com.github.mikephil.charting.charts.LineChart;
import com.lorrero.chargingcurrent.MainActivity;
import com.lorrero.chargingcurrent.R;

/** Lambda implementation of {@link Runnable}
 * Runs on UI thread
 * */
public final class ChargeRefreshTask implements Runnable
{
    // MEMBERS **************************************

    public final MainActivity activity;
    /**
     * One-element array shared with CounterUpdateTask, so each tick sees the count left by the
     * previous one.
     */
    public final int[] counter;

    // METHODS **************************************

    public ChargeRefreshTask(MainActivity activity, int[] counter)
    {
        this.activity = activity;
        this.counter = counter;
    }

    @Override
    public final void run()
    {
        i.a_2 axisDependency = i.a_2.RIGHT;
        c.b.a.a.d.h dataSet;
        c.b.a.a.d.g data;

        SharedPreferences prefs = activity.prefs;
        boolean charging = prefs.getBoolean("isCharging", false);
        // Reading the current also refreshes the reader's own charging copy; this method reads
        // "isCharging" separately from the same preferences.
        int current = activity.currentReader.readCurrent();

        // Both bounds are seeded from readings in StartupTask, and each tick can only widen them.
        if(current < activity.minCurrent) // find the somewhat exact min
        {
            activity.minCurrent = current;
        }
        if(current > activity.maxCurrent) // find the somewhat exact max
        {
            activity.maxCurrent = current;
        }

        String currentText = current + " mA";
        String minCircleText = "min:" + activity.minCurrent + " mA";
        String maxCircleText = "max:" + activity.maxCurrent + " mA";

        activity.currentText.setText(currentText);
        activity.minText.setText(minCircleText);
        activity.maxText.setText(maxCircleText);

        // The history list is emptied so it holds only the data set built below, which covers
        // every entry so far.
        activity.currentHistory.clear();
        // The entry is inserted at index counter[0], so entries must already hold at least
        // counter[0] items or add throws IndexOutOfBoundsException.
        activity.entries.add(counter[0], new c.b.a.a.d.f(counter[0], current));

        // The branches differ only in colours, the red colour list, the formatter set on the
        // discharge data set and the time formula.
        if(charging)
        {
            activity.ampsChart.getAxisLeft().e = activity.getResources().getColor(R.color.purple_500);
            activity.ampsChart.getXAxis().e = activity.getResources().getColor(R.color.purple_500);
            activity.ampsChart.getXAxis().i = activity.getResources().getColor(R.color.purple_500);
            activity.ampsChart.getAxisLeft().i = activity.getResources().getColor(R.color.purple_500);

            dataSet = new c.b.a.a.d.h(activity.entries, "");
            dataSet.c_4 = null;
            dataSet.B = 4;
            dataSet.d = axisDependency;
            dataSet.j = false;

            dataSet.A = true;
            dataSet.i0(1.5f);
            dataSet.m = c.b.a.a.k.f.d(15.f);

            dataSet.j0(0);
            dataSet.J = false;
            dataSet.G = 1.f;

            dataSet.f0(activity.getResources().getColor(R.color.purple_500));
            dataSet.x = activity.getResources().getColor(R.color.purple_200);
            dataSet.y = 50;

            activity.currentHistory.add(dataSet);

            // Example: design 4000, remaining 1000, current 1800 gives 3000 / 1800 = 1.667 h = 100
            // min, shown as 1 hrs 40 mins.
            float totalHours = (float) (activity.designCapacity - activity.remainingMah) / current;
            double totalMinutes = totalHours * 60.0;
            int hours = (int) (totalMinutes / 60);
            // Minutes are whatever remains after whole hours are removed, so they always fall in
            // 0–59 for a positive estimate.
            int mins = (int) (totalMinutes - (hours * 60));
            // A zero reading gives no time, so the last estimate stays.
            if (current != 0)
            {
                activity.chargingTimeText.setText("Estimated Charging time: "+ hours +" hrs "+ mins + "mins");
            }
        }
        else
        {
            activity.ampsChart.getAxisLeft().e = Color.RED;
            activity.ampsChart.getAxisLeft().i = Color.RED;
            activity.ampsChart.getXAxis().e = Color.RED;
            activity.ampsChart.getXAxis().i = Color.RED;

            dataSet = new c.b.a.a.d.h(activity.entries, "");
            dataSet.c_4 = null;
            dataSet.B = 4;
            dataSet.d = axisDependency;
            dataSet.j = false;

            // Only the discharge data set replaces its colour list with red; the charging one
            // keeps its existing list.
            dataSet.b.clear();
            dataSet.b.add(Color.RED);

            dataSet.A = true;
            dataSet.i0(1.5f);
            dataSet.m = c.b.a.a.k.f.d(15.f);

            dataSet.j0(0);
            dataSet.J = false;
            dataSet.G = 1.f;

            dataSet.f0(Color.RED);
            dataSet.x = Color.RED;
            dataSet.y = 50;

            // The discharge data set alone gets the formatter that returns the left axis's A
            // value.
            dataSet.H = new AxisMinFormatter(activity);
            activity.currentHistory.add(dataSet);

            // Example: remaining 2000 and current -800 gives 2000 / 800 = 2.5 h = 150 min, shown
            // as 2 hrs 30 mins.
            float totalHours = (float) activity.remainingMah / Math.abs(current);
            double totalMinutes = totalHours * 60.0;
            int hours = (int) (totalMinutes / 60);
            int mins = (int) (totalMinutes - (hours * 60));

            // A zero reading gives no time, so the last estimate stays.
            if (current != 0)
            {
                activity.chargingTimeText.setText("Estimated Discharging time: "+ hours +" hrs "+ mins + "mins");
            }
        }

        // Incremented after the entry is added so the next tick uses the next x value and list
        // index.
        counter[0]++;

        // The chart data is rebuilt each tick from the one-element history list and assigned
        // before the range and scroll are set.
        data = new c.b.a.a.d.g(activity.currentHistory);
        data.a();
        activity.ampsChart.setData(data);

        // allow only 60 line items on chart, slide horizontally
        activity.ampsChart.setVisibleXRangeMaximum(60.0f);

        // move to latest line item; makes chart scroll horizontally
        LineChart chart = activity.ampsChart;
        float xValue = data.d();
        c.b.a.a.k.g viewPortHandler = chart.u;
        c.b.a.a.k.e transformer = chart.f0;
        // Takes a job object from the pool i and fills it with the view port, the x target, a zero
        // y, the transformer and the chart.
        c.b.a.a.h.b_2 moveJob = (c.b.a.a.h.a_2) c.b.a.a.h.a_2.i.b();
        moveJob.d_3 = viewPortHandler;
        moveJob.e = xValue;
        moveJob.f = 0.0f;
        moveJob.g = transformer;
        moveJob.h = chart;

        // post the job if the view port has a size, else queue it on the chart
        if (viewPortHandler.d > 0.0f && viewPortHandler.c > 0.0f)
        {
            chart.post(moveJob);
        }
        else
        {
            // A view port with no size yet cannot run the move, so the job is added to the chart's
            // list F instead.
            chart.F.add(moveJob);
        }

        activity.ampsChart.invalidate();
    }
}
