/*
 * Immutable holder of the four push settings from the app config, each set once by the
 * constructor.
 */
package unnamed;

/** The config's push settings. */
public final class PushConfig {
    public final String apiKey, projectId, senderId, appId;

    public PushConfig(String apiKey, String projectId, String senderId, String appId) {
        this.apiKey = apiKey;
        this.projectId = projectId;
        this.senderId = senderId;
        this.appId = appId;
    }
}
