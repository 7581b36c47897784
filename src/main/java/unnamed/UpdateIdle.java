/*
 * Adds no members to StatusIdle; callers use its shared INSTANCE.
 */
package unnamed;

public final class UpdateIdle extends StatusIdle {
    public static final UpdateIdle INSTANCE = new UpdateIdle();
}
