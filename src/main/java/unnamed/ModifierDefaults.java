/*
 * Holds one static local built from LocalDefaults variant 23 with byte 1.
 */
package unnamed;

public abstract class ModifierDefaults {

    public static final StaticLocal defaultSpec = new StaticLocal(new LocalDefaults((byte) 23), (byte) 1);
}
