// Stands in for SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode).
package unnamed;

public final class ColorSpec {
    public final int lightScrim, darkScrim;
    public final ThemeColor detectDarkMode;

    public ColorSpec(int lightScrim, int darkScrim, ThemeColor detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int scrim(boolean dark) { return dark ? darkScrim : lightScrim; }
}
