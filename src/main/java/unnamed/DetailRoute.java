/*
 * A route carrying one item id, fixed at construction.
 */
package unnamed;

public final class DetailRoute implements Route {
    public final String id;

    public DetailRoute(String id) {
        this.id = id;
    }
}
