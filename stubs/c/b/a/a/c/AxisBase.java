// Stand-in for MPAndroidChart's AxisBase: the axis settings that the app sets. The stand-in chart
// keeps them and draws no axis.
package c.b.a.a.c;

import android.graphics.DashPathEffect;

public class AxisBase extends ComponentBase {
    /** Draw grid lines. */
    public boolean s;
    /** Grid line dash. */
    public DashPathEffect u;
    /** Grid colour. */
    public int i;
    /** Text colour. */
    public int e;
    /** Label formatter. */
    public c.b.a.a.e.e f_3;
    public int labelCount;
    public boolean forceLabelCount;

    /** setLabelCount */
    public void e(int count, boolean force) {
        labelCount = count;
        forceLabelCount = force;
    }
}
