/*
 * SEPARATOR repeats "H" ten times; DOUBLE_SEPARATOR joins two with a newline.
 */
package unnamed;

public abstract class LineSeparators {
   public static final String SEPARATOR = Strings.repeat("H", 10);
   public static final String DOUBLE_SEPARATOR = SEPARATOR + "\n" + SEPARATOR;
}
