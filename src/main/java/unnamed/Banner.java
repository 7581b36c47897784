package unnamed;

/** A home banner from the config. */
public final class Banner {
    public final String title, text, image, path;

    public Banner(String title, String text, String image, String path) {
        this.title = title;
        this.text = text;
        this.image = image;
        this.path = path;
    }
}
