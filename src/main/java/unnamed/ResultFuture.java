/*
 * Combines Future and ResultTarget into one type for the same result type.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ResultFuture<R> extends Future<R>,
        ResultTarget<R> {
}
