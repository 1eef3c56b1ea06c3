/*
 * Empty serializable type carried beside the ad data in AdPayload.
 */
package unnamed;

import java.io.Serializable;

public class AdInfo implements Serializable {
}
