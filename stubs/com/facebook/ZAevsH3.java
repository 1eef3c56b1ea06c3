// Stand-in for the social SDK's response type under its scrambled name: the one a batched
// request's callback receives.
package com.facebook;

import org.json.JSONObject;

public class ZAevsH3 extends GraphResponse {

    public ZAevsH3(String error, JSONObject body) {
        super(error, body);
    }
}
