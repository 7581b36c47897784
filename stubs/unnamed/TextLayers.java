// Stands in for a text-drawing composable: renders the text content with the composer.
package unnamed;

public final class TextLayers {
    public static void drawLayer(TextContent text, Modifier modifier, long start, long end, int bold, float fontSize, TextStyleSpec style, UiComposer composer, int changed, int overflow) {
        text.invoke(composer, changed);
    }
}
