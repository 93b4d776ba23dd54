// Stand-in for MPAndroidChart's ILineDataSet (shrunk name c.b.a.a.g.b.e): what the chart draws of
// a data set.
package c.b.a.a.g.b;

import java.util.List;

import c.b.a.a.d.f;

public interface e {
    List<f> getEntries();

    int getColor();

    float getLineWidth();
}
