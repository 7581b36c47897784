/*
 * Sends JSON requests to a server whose base comes from the "server.url" system property, or else
 * the server_url string resource. request builds the URL from the base, the path and an encoded
 * query. When auth is set, it adds the current Session's Bearer token. A Map body is written as a
 * JSON object. The status and parsed body come back as an ApiResponse.
 */
package unnamed;

import com.sybevex.client.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/** JSON over HTTP to the server address setting. */
public final class Network {
    /**
     * Runs on a 401 only when a session token was sent, and nothing runs while this is null.
     */
    public static ErrorHandler errorHandler;

    public static String baseUrl() {
        String url = System.getProperty("server.url");
        return url != null ? url : AppState.context.getString(R.string.server_url);
    }

    public static String siteUrl(String path) {
        // This uses standard URI resolution: a path starting with "/" replaces the base's whole
        // path, and a relative path replaces only its last segment.
        return URI.create(baseUrl()).resolve(path).toString();
    }

    public static ApiResponse request(String method, String path, Map query, Object body, boolean auth) {
        Session session = auth ? (Session) AppState.sessionState.getValue() : null;
        try {
            // The path is appended as it is, so the slash between base and path must come from one
            // of them.
            StringBuilder url = new StringBuilder(baseUrl()).append(path);
            char sep = '?';
            if (query != null) {
                for (Object o : query.entrySet()) {
                    Map.Entry e = (Map.Entry) o;
                    // Values are URL-encoded in UTF-8 but keys are not, so {page=2, query="a b"}
                    // gives "?page=2&query=a+b".
                    url.append(sep).append(e.getKey()).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
                    sep = '&';
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Accept", "application/json");
            if (session != null) connection.setRequestProperty("Authorization", "Bearer " + session.token);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write((body instanceof Map ? new JSONObject((Map) body) : body).toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // Error statuses read the error stream, which may be null. A body that is not a JSON
            // object leaves json null without failing the call.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            JSONObject json = null;
            if (in != null) {
                try (InputStream s = in) {
                    json = new JSONObject(new String(s.readAllBytes(), StandardCharsets.UTF_8));
                } catch (Exception ignored) {}
            }
            if (status == 401 && session != null && errorHandler != null) errorHandler.run();
            return new ApiResponse(status, json);
        } catch (Exception e) {
            // Any failure, such as a bad URL, a timeout or no connection, returns status 0 with no
            // body.
            return new ApiResponse(0, null);
        }
    }
}
