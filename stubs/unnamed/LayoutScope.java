// Stands in for Compose's MeasureScope as a layout lambda receives it.
package unnamed;

public interface LayoutScope extends MeasureScope {
    Object layout(int width, int height, ContentActionView alignmentLines, Object placement);

    Object layoutWithRulers(int width, int height, ContentActionView alignmentLines, RulerBlock rulers, PlacementBlock placement);
}
