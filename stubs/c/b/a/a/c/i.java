// Stand-in for MPAndroidChart's YAxis (shrunk name c.b.a.a.c.i).
package c.b.a.a.c;

public class i extends AxisBase {
    /** AxisDependency */
    public enum a_2 { LEFT, RIGHT }

    /** Label position. */
    public int I;
    /** Axis minimum. */
    public float A;
}
