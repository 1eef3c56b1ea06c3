/*
 * Stores a theme index for a slant layout. An index that is not below getThemeCount() is logged as
 * an error but kept anyway. getThemeCount() is called from this constructor, before subclass
 * fields are initialized.
 */
package unnamed;

import android.util.Log;

public abstract class ThemedSlantLayout extends SlantLayout {

    public int theme;

    public ThemedSlantLayout(int theme) {
        if (theme >= getThemeCount()) {
            Log.e("NumberSlantLayout", "NumberSlantLayout: the most theme count is "
                    + getThemeCount() + " ,you should let theme from 0 to "
                    + (getThemeCount() - 1) + " .");
        }
        this.theme = theme;
    }

    public abstract int getThemeCount();
}
