/*
 * Carries the rationale dialog's settings and turns them into a Bundle and back. The keys in
 * toBundle and in the Bundle constructor must stay the same for a round trip to work.
 */
package unnamed;

import android.os.Bundle;

/**
 * The rationale dialog's arguments, carried in the fragment's bundle.
 */
public class DialogConfig {
    public String positiveButton;
    public String negativeButton;
    public int theme;
    public int requestCode;
    public String message;
    public String[] permissions;

    /**
     * The parameter order puts message before theme, which differs from the field order.
     */
    public DialogConfig(String positiveButton, String negativeButton, String message, int theme,
                        int requestCode, String[] permissions) {
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.message = message;
        this.theme = theme;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    public DialogConfig(Bundle bundle) {
        // A missing key reads as null for the strings and the array, and as 0 for theme and
        // requestCode.
        this(bundle.getString("positiveButton"), bundle.getString("negativeButton"),
                bundle.getString("message"), bundle.getInt("theme"), bundle.getInt("requestCode"),
                bundle.getStringArray("permissions"));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("positiveButton", positiveButton);
        bundle.putString("negativeButton", negativeButton);
        bundle.putString("message", message);
        bundle.putInt("theme", theme);
        bundle.putInt("requestCode", requestCode);
        bundle.putStringArray("permissions", permissions);
        return bundle;
    }
}
