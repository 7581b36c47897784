// Stands in for the push transport's received message: the raw extras, their data map and notification part (built lazily by the app).
package unnamed;

import android.os.Bundle;

public final class PushMessage {
    public final Bundle bundle;
    public DataMap data;
    public Wrapper notification;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
