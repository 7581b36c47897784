// Stands in for kotlin.Pair (a name and a value, e.g. a ":name" text placeholder).
package unnamed;

public class Placeholder {
    public final Object first, second;

    public Placeholder(Object first, Object second) { this.first = first; this.second = second; }
}
