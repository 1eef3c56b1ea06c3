/*
 * Platform check that passes when the version is at least the minimum; with minVersion 21, version
 * 21 passes and 20 fails.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class MinVersionPredicate implements PlatformPredicate {
   public final int minVersion;

   @Override
   public boolean test(@NonNull final PlatformInfo platform) {
      return platform.version >= this.minVersion;
   }

   public MinVersionPredicate(final int minVersion) {
      this.minVersion = minVersion;
   }
}
