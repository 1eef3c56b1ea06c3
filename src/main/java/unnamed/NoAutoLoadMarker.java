package unnamed;

import android.app.Activity;

/**
 * Base of the screens that load no ad by themselves.
 */
public class NoAutoLoadMarker extends Activity {
}
