// Stand-in for the social SDK's graph request: only its two callback types, under the names the
// app calls. Offline: no request is ever sent.
package com.facebook;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    /** Callback of a batched request. */
    public interface lfDOSv {
        void ryZN(ZAevsH3 response);
    }
}
