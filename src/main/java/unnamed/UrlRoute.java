/*
 * Route value holding a page url and the title to show with it.
 */
package unnamed;

public final class UrlRoute implements Route {
    public final String url;
    public final String title;

    public UrlRoute(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
