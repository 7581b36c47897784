/*
 * Wraps a server reply's status code and JSON body. It derives from them whether the call
 * succeeded, whether a retry makes sense, a message to show the user, and the first error for a
 * form field. The message falls back to the loaded config's texts, or to AppConfig.DEFAULT when
 * none is loaded.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** A server answer: status, JSON body, and its message and field errors. */
public final class ApiResponse {
    public final int status;
    public final JSONObject body;
    public final boolean retryable;

    public ApiResponse(int status, JSONObject body) {
        this.status = status;
        this.body = body;
        // Status 0, 429 and any 5xx count as retryable: 503 gives true, 404 false.
        this.retryable = status == 0 || status == 429 || status >= 500;
    }

    public boolean isSuccess() {
        return status >= 200 && status < 300;
    }

    public String message() {
        String message = body == null || body.isNull("message") ? "" : body.optString("message");
        if (!message.isBlank()) return message;
        AppConfig config = (AppConfig) AppState.configState.getValue();
        return (config != null ? config : AppConfig.DEFAULT).getText(status == 0 ? "network_error" : "error_generic");
    }

    public String fieldError(String name) {
        JSONObject errors = body == null ? null : body.optJSONObject("errors");
        JSONArray list = errors == null ? null : errors.optJSONArray(name);
        // Only the first entry of a field's error list is returned; a missing or empty list gives
        // null.
        return list == null || list.length() == 0 ? null : list.optString(0);
    }
}
