// Stands in for a provider marker interface.
package unnamed;

public interface ProviderBase {
}
