// Stand-in for MPAndroidChart's ViewPortHandler (shrunk name c.b.a.a.k.g): the chart's size.
package c.b.a.a.k;

public class g {
    /** Height in px. */
    public float c;
    /** Width in px. */
    public float d;
}
