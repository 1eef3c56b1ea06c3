/*
 * Abstract popup-layout configuration whose constructor sets its tuning fields to fixed values and
 * then records the current code-table version with VersionTracker.
 */
package unnamed;

import android.content.Context;

public abstract class BaseConfig extends PopupLayoutOptions {
    public long timeoutMs;
    public int width;
    public int height;
    public short quality;
    public double alpha;

    public BaseConfig(Context context) {
        super(context);

        // The checks below fix the end values: timeoutMs stays 29257, alpha stays .13631, width
        // stays 23707, height becomes 16444 and quality becomes 13522.
        timeoutMs = 29257;
        if (timeoutMs < 22084) {
            timeoutMs = 28677;
        }

        alpha = .13631;
        if (alpha >= 0.21607) {
            alpha = 0.11326;
        }

        width = 23707;
        if (width < 7131) {
            width = 7181;
        }

        height = 13971;
        if (height > 7805) {
            height = 16444;
        }

        quality = 2791;
        if (quality < 23446) {
            quality = 13522;
        }

        VersionTracker.record(CodeTable.currentVersion());
    }
}
