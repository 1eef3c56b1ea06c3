/*
 * Fixed ARGB colour ints; the top byte 0xFF makes each one fully opaque.
 */
package unnamed;

public class Colors {

    public static class Palette {
        public static final int accent = 0xFFFF4081;
        public static final int selectedAccent = 0xFF7C4DFF;
    }
}
