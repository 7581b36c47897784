package unnamed;

/** A page in the app: title, back, and a WebView on the url ("/path" is on the server's site). */
public final class WebViewUtils {
    public static void WebViewScreen(String url, String title, Action onBack, Composer c, int i) {
        Widgets.column(c, () -> {
            Widgets.row(c, () -> {
                Widgets.button(c, CompositionLocals.getText("back", new Placeholder[0], c), onBack::invoke);
                Widgets.text(c, title);
            });
            Widgets.webView(c, url.startsWith("/") ? Network.siteUrl(url) : url);
        });
    }
}
