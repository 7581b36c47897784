/*
 * Four message kinds, each with a fixed code from 0 to 3 stored as a byte and returned by getCode.
 */
package unnamed;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final byte code;

    @Override
    public final int getCode() {
        return this.code;
    }

    MessageType(int i) {
        this.code = (byte) i;
    }
}
