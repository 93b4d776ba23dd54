// Stand-in for MPAndroidChart's IFillFormatter (shrunk name c.b.a.a.e.d).
package c.b.a.a.e;

import c.b.a.a.g.a.c_2;

public interface d {
    /** getFillLinePosition */
    float a(c.b.a.a.g.b.e dataSet, c_2 chart);
}
