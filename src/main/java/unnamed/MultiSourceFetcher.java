/*
 * Walks a list of source keys and looks each one up in the disk cache. For a cached file it tries
 * the registered model loaders until one builds load data that a load path can decode, and starts
 * that fetch. Data or failure from the fetch goes to the ready callback with the current key and
 * the disk-cache data source. sourceIndex, modelLoaderIndex, cacheFile and currentKey carry state
 * between calls, so a later startNext resumes after the last loader tried.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class MultiSourceFetcher implements DataFetcherGenerator,
        DataFetcher.DataCallback<Object> {

    public final List<Key> sourceKeys;
    public final DecodeHelper<?> decodeHelper;
    public final DataFetcherGenerator.FetcherReadyCallback callback;
    public int sourceIndex = -1;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    public volatile ModelLoader.LoadData<?> currentLoadData;
    public File cacheFile;
    public Key currentKey;

    public MultiSourceFetcher(List<Key> keys, DecodeHelper<?> decodeHelper,
                       DataFetcherGenerator.FetcherReadyCallback cb) {
        this.sourceKeys = keys;
        this.decodeHelper = decodeHelper;
        this.callback = cb;
    }

    @Override
    public boolean startNext() {
        // Moves to the next key until a loader list with untried entries exists. A key with no
        // cached file leaves modelLoaders unchanged, so the loop goes on, and the method returns
        // false once every key has been used.
        while (modelLoaders == null || modelLoaderIndex >= modelLoaders.size()) {
            sourceIndex++;
            if (sourceIndex >= sourceKeys.size()) {
                return false;
            }

            Key sourceKey = sourceKeys.get(sourceIndex);
            DataCacheKey originalKey = new DataCacheKey(sourceKey, decodeHelper.signature);
            cacheFile = decodeHelper.getDiskCache().getFile(originalKey);
            if (cacheFile != null) {
                this.currentKey = sourceKey;
                modelLoaders = decodeHelper.loaderContext.registry.getModelLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }

        currentLoadData = null;
        boolean started = false;
        // Each loader's index is used up even when it yields nothing, so it is not tried again.
        // For example, with three loaders where only the second builds usable data, that loader
        // starts and modelLoaderIndex is left at 2.
        while (!started && modelLoaderIndex < modelLoaders.size()) {
            ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            currentLoadData = modelLoader.buildLoadData(cacheFile, decodeHelper.width, decodeHelper.height,
                    decodeHelper.options);
            if (currentLoadData != null && decodeHelper.hasLoadPath(currentLoadData.fetcher.getDataClass())) {
                started = true;
                currentLoadData.fetcher.loadData(decodeHelper.priority, this);
            }
        }
        return started;
    }

    @Override
    public void cancel() {
        // Reads the volatile field once, so the null check and the cancel use the same load data.
        ModelLoader.LoadData<?> local = currentLoadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        callback.onDataFetcherReady(currentKey, data, currentLoadData.fetcher, DataSource.DATA_DISK_CACHE,
                currentKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(currentKey, e, currentLoadData.fetcher, DataSource.DATA_DISK_CACHE);
    }
}
