package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deletes the batched reports once the server confirms them.
 */
public final class BatchCallback implements GraphRequest.Callback {

    public final ArrayList requests;

    public BatchCallback(ArrayList requests) {
        this.requests = requests;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        try {
            // Reports are deleted only when the response has no error and "success" is true. A missing "success"
            // key throws JSONException, which is swallowed, so nothing is deleted.
            if (response.getError() == null) {
                JSONObject jsonObject = response.getJSONObject();
                if (jsonObject.getBoolean("success")) {
                    for (int i = 0; requests.size() > i; i++) {
                        // Every element of requests must be a ReportEntry.
                        ReportEntry entry = (ReportEntry) requests.get(i);
                        Preconditions.deleteReport(entry.name);
                    }
                }
            }
        } catch (JSONException e) {

        }
    }
}
