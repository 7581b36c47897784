// Stands in for androidx tracing's section-name helper (trace names are at most 127 chars).
package unnamed;

public final class TraceUtils {
    public static String sectionName(String name) { return name.length() <= 127 ? name : name.substring(0, 127); }
}
