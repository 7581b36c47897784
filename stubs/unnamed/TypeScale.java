// Stands in for the theme's Typography; linkStyle is a Paint flag set on link texts.
package unnamed;

public final class TypeScale {
    public final Object linkStyle;

    public TypeScale(Object linkStyle) { this.linkStyle = linkStyle; }
}
