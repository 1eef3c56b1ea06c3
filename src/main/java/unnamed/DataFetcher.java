/*
 * The loading contract: loadData reports through onDataReady or onLoadFailed, and getDataClass
 * names the type that onDataReady carries.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Loads one piece of data (of class T) off the caller's thread and reports it to a callback.
 */
public interface DataFetcher<T> {

    @NonNull
    Class<T> getDataClass();

    void loadData(int priority, @NonNull DataCallback<? super T> callback);

    void cancel();

    interface DataCallback<T> {

        void onDataReady(T data);

        void onLoadFailed(@NonNull Exception e);
    }
}
