// Stand-in for the social SDK's graph response: the error (null on success) and the JSON body.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    public final String Ljy;
    public final JSONObject MAFf4;

    public GraphResponse(String error, JSONObject body) {
        Ljy = error;
        MAFf4 = body;
    }
}
