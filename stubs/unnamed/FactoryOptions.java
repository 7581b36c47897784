// Stands in for the image library's fetcher options (none are set by the app).
package unnamed;

public final class FactoryOptions {}
