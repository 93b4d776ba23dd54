// Stand-in for MPAndroidChart's ValueFormatter (shrunk name c.b.a.a.e.e).
package c.b.a.a.e;

public interface e {
    /** getFormattedValue */
    String a(float value);
}
