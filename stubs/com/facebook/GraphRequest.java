// Stand-in for the social SDK's graph request: only its callback type. Offline: no request is
// ever sent.
package com.facebook;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
