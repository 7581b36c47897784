// Stands in for constant strings the library code reads into unused locals.
package unnamed;

public final class Constants {
    public static final String VALUE = "";
    public static final String TAG = "SybeVex";
}
