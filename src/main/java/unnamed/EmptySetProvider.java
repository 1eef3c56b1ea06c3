/*
 * SetProvider that always returns an immutable empty set of RequestManager, giving callers nothing
 * to iterate.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider implements SetProvider {
   @Override
   @NonNull
   public Set<RequestManager> provide() {
      return Collections.emptySet();
   }
}
