/*
 * Keeps an ordered list of class-to-encoder pairs and answers lookups by class. register appends a
 * pair, and getEncoder scans from the front, so the earliest matching registration wins. For
 * example, an encoder registered for Object first would shadow any later, more specific one.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    public final List<EncoderEntry<?>> entries = new ArrayList();

    private static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> cls, @NonNull ResourceEncoder<T> resourceEncoder) {
            this.dataClass = cls;
            this.encoder = resourceEncoder;
        }
    }

    // Returns the first registered encoder whose data class is the given class or a supertype of it.
    @Nullable
    public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry encoderEntry = this.entries.get(i);
            // isAssignableFrom matches the exact class and any subclass of the registered class.
            if (encoderEntry.dataClass.isAssignableFrom(cls)) {
                return encoderEntry.encoder;
            }
        }
        // Reached when no entry matches, including when nothing is registered.
        return null;
    }

    public synchronized <Z> void register(@NonNull Class<Z> cls, @NonNull ResourceEncoder<Z> resourceEncoder) {
        // Duplicates are kept; a later pair for an already registered class is never returned.
        this.entries.add(new EncoderEntry(cls, resourceEncoder));
    }
}
