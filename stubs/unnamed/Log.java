// Stands in for a logging helper (messages go to stderr).
package unnamed;

public class Log {
    public static void log(String message) { System.err.println(message); }

    public static void debug() { log("unexpected value"); }
}
