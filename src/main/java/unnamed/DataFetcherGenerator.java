/*
 * A generator works through one source's fetchers. After startNext returns true, the result comes
 * back through FetcherReadyCallback with the key that was attempted.
 */
package unnamed;

/**
 * Tries the data fetchers of one source in turn.
 */
public interface DataFetcherGenerator {

    /**
     * True when a fetcher was started.
     */
    boolean startNext();

    void cancel();

    interface FetcherReadyCallback {

        void onDataFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource,
                Key attemptedKey);

        void onDataFetcherFailed(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }
}
