// Stands in for CompositionLocalProvider (provideLocal/s): values pushed on the composer's provider stack around the content; also kotlinx's thread-context hooks and a span queue (create).
package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function2;

public final class Channels {
    public static void provideLocal(ProvidedValue value, Function2 content, Composer c, int changed) {
        provideLocals(new ProvidedValue[]{value}, content, c, changed);
    }

    public static void provideLocals(ProvidedValue[] values, Function2 content, Composer c, int changed) {
        int n = c.locals.size();
        c.locals.addAll(Arrays.asList(values));
        content.invoke(c, (changed >> 3) & 14);
        while (c.locals.size() > n) c.locals.remove(c.locals.size() - 1);
    }

    public static SpanChannel create(int capacity) { return new SpanChannel(capacity); }

    public static Object updateThreadContext(ContextChain context, Object countOrElement) { return null; }

    public static void restoreThreadContext(ContextChain context, Object oldState) {}
}
