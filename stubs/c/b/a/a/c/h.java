// Stand-in for MPAndroidChart's XAxis (shrunk name c.b.a.a.c.h).
package c.b.a.a.c;

public class h extends AxisBase {
    /** Label position. */
    public int E;
}
