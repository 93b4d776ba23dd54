// Stand-in for MPAndroidChart's LineDataSet (shrunk name c.b.a.a.d.h): entries and their line's
// style. The stand-in chart draws the line in its colour and width and keeps the other settings.
package c.b.a.a.d;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import c.b.a.a.c.i;

public class h implements c.b.a.a.g.b.e {
    private final List<f> entries;
    /** Colours; the line is drawn in the first. */
    public final List<Integer> b = new ArrayList<>();
    public Object c_4;
    /** Mode. */
    public int B;
    /** Axis dependency. */
    public i.a_2 d = i.a_2.LEFT;
    /** Draw values. */
    public boolean j = true;
    /** Draw filled. */
    public boolean A;
    /** Value text size in px. */
    public float m;
    /** Draw circles. */
    public boolean J = true;
    /** Cubic intensity. */
    public float G;
    /** Fill colour. */
    public int x;
    /** Fill alpha. */
    public int y;
    /** Fill formatter. */
    public c.b.a.a.e.d H;
    private float lineWidth = 2.5f;
    private float circleRadius = 8f;

    public h(List<f> entries, String label) {
        // The label is dropped, whereas LineDataSet keeps it for getLabel and the legend.
        this.entries = entries;
        b.add(Color.rgb(140, 234, 255));
    }

    /** setLineWidth */
    public void i0(float width) {
        lineWidth = width;
    }

    /** setCircleRadius */
    public void j0(float radius) {
        circleRadius = radius;
    }

    /** setColor: the one colour. */
    public void f0(int color) {
        b.clear();
        b.add(color);
    }

    @Override
    public List<f> getEntries() {
        return entries;
    }

    @Override
    public int getColor() {
        return b.get(0);
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }
}
