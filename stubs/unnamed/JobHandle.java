// Stands in for kotlinx Job.
package unnamed;

import java.util.concurrent.CancellationException;

public interface JobHandle extends ContextElement {
    void cancel(CancellationException cause);
}
