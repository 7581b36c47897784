// Stands in for EdgeToEdge's API 35 implementation (same calls as API 30).
package unnamed;

public class WindowStyle35 extends WindowStyle30 {}
