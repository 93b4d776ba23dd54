// Stand-in for MPAndroidChart's Transformer (shrunk name c.b.a.a.k.e). The stand-in chart maps
// values to pixels itself, so this holds nothing.
package c.b.a.a.k;

public class e {
}
