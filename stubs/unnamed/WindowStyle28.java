// Stands in for EdgeToEdge's API 28 implementation (adds the display-cutout mode).
package unnamed;

public class WindowStyle28 extends EdgeToEdgeWindow {}
