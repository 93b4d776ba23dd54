// Stand-in for MPAndroidChart's LineData (shrunk name c.b.a.a.d.g): data sets and their range.
package c.b.a.a.d;

import java.util.List;

import c.b.a.a.g.b.e;

public class g {
    public final List<e> dataSets;
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;

    public g(List<e> dataSets) {
        // The range fields stay 0 until a() runs, whereas ChartData computes the range in its
        // constructor.
        this.dataSets = dataSets;
    }

    /** calcMinMax: the x and y range of all entries. */
    public void a() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (e dataSet : dataSets) {
            for (f entry : dataSet.getEntries()) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
    }

    /** getXMax */
    public float d() {
        return xMax;
    }
}
