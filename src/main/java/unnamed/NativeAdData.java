/*
 * Serializable, so a loaded ad can be written out through Java serialization.
 */
package unnamed;

import java.io.Serializable;

/**
 * A loaded native ad; target is the package the ad promotes.
 */
public class NativeAdData implements Serializable {
    public String target;
}
