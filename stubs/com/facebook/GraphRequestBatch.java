// Stand-in for the social SDK's request batch, with its completion callback. Offline: no batch is
// ever sent.
package com.facebook;

public class GraphRequestBatch {

    public interface Callback {
        void onBatchCompleted(GraphRequestBatch batch);
    }
}
