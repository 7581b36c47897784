// Stands in for kotlinx's CoroutineScope.launch$default.
package unnamed;

public final class KtUtils {
    public static Object launch(Object scope, Object context, Object start, Object block, int mask) {
        return Scopes.launch(scope, context, start, block, mask);
    }
}
