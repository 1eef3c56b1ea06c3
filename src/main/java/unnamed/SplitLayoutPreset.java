/*
 * Slant layout with six themes, each adding two lines whose direction and ratios depend on the
 * theme number given to the constructor.
 */
package unnamed;

public class SplitLayoutPreset extends ThemedSlantLayout {

    public SplitLayoutPreset(int themePosition) {
        super(themePosition);
    }

    @Override
    public int getThemeCount() {
        return 6;
    }

    @Override
    public void applyLayout() {
        // Theme 1 is handled after this chain. Themes 0, 2, 3, 4 and 5 each add two lines and
        // return, and any other value adds none.
        if (theme != 1) {
            if (theme == 0) {
                // Themes 0, 2 and 4 pass index 0 to both addLine calls, while themes 1, 3 and 5
                // pass index 1 to the second call.
                addLine(0, Line.Direction.HORIZONTAL, .5f, .5f);
                addLine(0, Line.Direction.VERTICAL, .56f, .44f);
                return;
            }
            if (theme == 2) {
                addLine(0, Line.Direction.VERTICAL, .5f, .5f);
                addLine(0, Line.Direction.HORIZONTAL, .56f, .44f);
                return;
            }
            if (theme == 3) {
                addLine(0, Line.Direction.VERTICAL, .5f, .5f);
                addLine(1, Line.Direction.HORIZONTAL, .56f, .44f);
                return;
            }
            if (theme == 4) {
                addLine(
                        0, Line.Direction.HORIZONTAL, .44f, .56f);
                addLine(0, Line.Direction.VERTICAL, .56f, .44f);
                return;
            }
            if (theme != 5) {
                return;
            }
            addLine(0, Line.Direction.VERTICAL, .56f, .44f);
            addLine(1, Line.Direction.HORIZONTAL, .44f, .56f);
            return;
        }
        addLine(0, Line.Direction.HORIZONTAL, .5f, .5f);
        addLine(1, Line.Direction.VERTICAL, .56f, .44f);
    }
}
