/*
 * RequestConfig holds two untyped fields, so whoever reads first or second must cast them.
 */
package unnamed;

/**
 * Holds the request config type: a pair of values read together.
 */
public final class ConfigStore {

    public static class RequestConfig {
        public Object first;
        public Object second;
    }
}
