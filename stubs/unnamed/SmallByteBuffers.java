// Stands in for emoji2's shared UTF-8 helper singleton.
package unnamed;

public final class SmallByteBuffers {
    public static SmallByteBuffers instance;
    public final byte kind;

    public SmallByteBuffers(byte kind) { this.kind = kind; }
}
