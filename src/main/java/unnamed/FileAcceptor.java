/*
 * Declares a generic file test taking attributes, a file and options.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileAcceptor<T> {

    boolean accept(@NonNull T attributes, @NonNull File file, @NonNull FileOptions options);

}
