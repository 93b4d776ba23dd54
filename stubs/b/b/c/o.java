// Stand-in for AndroidX AppCompatDelegate (shrunk name b.b.c.o): keeps the default night mode.
package b.b.c;

public class o {
    /** 2 night, 1 not night, 0 never set. */
    static int nightMode;

    /** setDefaultNightMode */
    public static void z(int mode) {
        nightMode = mode;
    }
}
