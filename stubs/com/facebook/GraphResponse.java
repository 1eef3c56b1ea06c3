// Stand-in for the social SDK's graph response: the error (null on success) and the JSON body.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final String error;
    private final JSONObject jsonObject;

    public GraphResponse(String error, JSONObject body) {
        this.error = error;
        this.jsonObject = body;
    }

    /**
     * A plain string; the SDK returns a FacebookRequestError.
     */
    public String getError() {
        return error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
