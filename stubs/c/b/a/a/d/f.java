// Stand-in for MPAndroidChart's Entry (shrunk name c.b.a.a.d.f): one point.
package c.b.a.a.d;

public class f {
    private final float x;
    private final float y;

    public f(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
