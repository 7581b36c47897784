// Stands in for kotlinx CoroutineStart.
package unnamed;

public enum CoroutineStartMode { DEFAULT, LAZY, ATOMIC, UNDISPATCHED }
