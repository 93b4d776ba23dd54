// Stand-in for MPAndroidChart's LineDataProvider (shrunk name c.b.a.a.g.a.c): the chart as the
// fill formatter sees it.
package c.b.a.a.g.a;

public interface c_2 {
}
