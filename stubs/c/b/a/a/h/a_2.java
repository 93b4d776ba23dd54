// Stand-in for MPAndroidChart's MoveViewJob (shrunk name c.b.a.a.h.a): scrolls the chart so that
// x value e is the newest visible point.
package c.b.a.a.h;

public class a_2 extends b_2 {

    /** The job pool; b() gives a job. */
    public static class Pool {
        public b_2 b() {
            return new a_2();
        }
    }

    public static final Pool i = new Pool();

    @Override
    public void run() {
        h.moveViewToX(e);
    }
}
