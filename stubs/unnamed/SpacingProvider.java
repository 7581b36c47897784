// Stands in for Arrangement.HasSpacing.
package unnamed;

public interface SpacingProvider {
    float getSpacing();
}
