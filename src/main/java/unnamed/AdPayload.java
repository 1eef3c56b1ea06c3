/*
 * Bundles the ad data with its info in one Serializable object.
 */
package unnamed;

import java.io.Serializable;

/**
 * What the ad screen opens with.
 */
public class AdPayload implements Serializable {
    public NativeAdData adData;
    public AdInfo info;
}
