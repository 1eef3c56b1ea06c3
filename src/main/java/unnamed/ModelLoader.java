/*
 * Given a model, a target width and height, and options, a loader returns a LoadData whose fetcher
 * gets the data, or null; LoadData only holds that fetcher.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Turns a model (such as a cached file) into a fetcher for its data; null when it cannot.
 */
public interface ModelLoader<Model, Data> {

    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options);

    class LoadData<Data> {
        public final DataFetcher<Data> fetcher;

        public LoadData(@NonNull DataFetcher<Data> fetcher) {
            this.fetcher = fetcher;
        }
    }
}
