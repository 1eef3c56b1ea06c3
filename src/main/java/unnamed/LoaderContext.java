/*
 * Wraps the app context and carries a Registry of file model loaders and of decoders keyed by data
 * class, for the image loader's use.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The loader's context: the app's context and the registry of loaders and decoders.
 */
public class LoaderContext extends ContextWrapper {
    public final Registry registry = new Registry();

    public LoaderContext(Context base) {
        super(base);
    }

    public static class Registry {
        public final List<ModelLoader<File, ?>> fileLoaders = new ArrayList<>();
        // The decoder for each data class.
        public final Map<Class<?>, ResourceDecoder<?, ?>> decoders = new LinkedHashMap<>();

        /**
         * Ignores the file: every file gets the same live list, so a caller that changes the list
         * changes the registry.
         */
        public List<ModelLoader<File, ?>> getModelLoaders(File file) {
            return fileLoaders;
        }
    }
}
