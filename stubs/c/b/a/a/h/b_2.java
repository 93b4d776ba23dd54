// Stand-in for MPAndroidChart's ViewPortJob (shrunk name c.b.a.a.h.b): a job on the chart's
// view port at a value.
package c.b.a.a.h;

import com.github.mikephil.charting.charts.LineChart;

public abstract class b_2 implements Runnable {
    public c.b.a.a.k.g d_3;
    /** x value. */
    public float e;
    /** y value. */
    public float f;
    public c.b.a.a.k.e g;
    public LineChart h;
}
