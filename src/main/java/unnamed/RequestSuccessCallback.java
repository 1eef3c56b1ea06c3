package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestSuccessCallback implements GraphRequest.Callback {
    public final ArrayList entries;


    public RequestSuccessCallback(ArrayList entries) {
        this.entries = entries;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        try {
            // Entries are marked only when the response has no error and the "success" field is true. A
            // missing or non-boolean field raises JSONException, and then no entry is marked.
            if (response.getError() == null) {
                JSONObject dataObj = response.getJSONObject();
                boolean isSuccess = dataObj.getBoolean(
                        "success");

                if (isSuccess) {
                    int index = 0;
                    while (entries.size() > index) {
                        // Every element must be a RequestEntry, or the cast throws.
                        RequestEntries.markSucceeded(((RequestEntry) entries.get(index)).key);

                        ++index;
                    }
                }
            }
        } catch (JSONException e) {
        }

    }
}
