/*
 * Marker interface that adds no members to ProviderBase.
 */
package unnamed;

public interface TypefaceProvider extends ProviderBase {
}
