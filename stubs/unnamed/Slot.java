// Stands in for a three-slot layout enum.
package unnamed;

public enum Slot { Start, Middle, End }
