// Stand-in for MPAndroidChart's ComponentBase: a part of the chart (axis, description, legend)
// that can be turned off. The stand-in chart draws none of these parts.
package c.b.a.a.c;

public class ComponentBase {
    /** Enabled. */
    public boolean a = true;
}
