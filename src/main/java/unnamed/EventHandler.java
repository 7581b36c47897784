/*
 * Pops the channel's top route, whatever the variant; on an empty stack nothing changes and home
 * stays current.
 */
package unnamed;

import kotlin.Unit;

/** 4: the web view's back: leaves the page. */
public final class EventHandler implements Action {
    public final EventChannel channel;
    public final byte variant;

    public EventHandler(EventChannel channel, byte variant) {
        this.channel = channel;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        channel.back();
        return Unit.INSTANCE;
    }
}
