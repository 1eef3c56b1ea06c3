/*
 * Implements TitleBar.BackListener and keeps the BaseActivity it belongs to.
 */
package unnamed;

import com.zalmetia.sweetcamhd.uqjwhj.TitleBar;

public class BackActionHolder implements TitleBar.BackListener {
    public final BaseActivity target;

    public BackActionHolder(BaseActivity target) {
        this.target = target;
    }
}
