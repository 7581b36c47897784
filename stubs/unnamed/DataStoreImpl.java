// Stands in for androidx.datastore's DataStoreImpl (identity only).
package unnamed;

public class DataStoreImpl {
}
