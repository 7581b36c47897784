/*
 * Reads a Long for a key by running a variant-6 QueryCallback through
 * ComposeUtils.runInTransaction on the database handle and casting the result.
 */
package unnamed;

public final class LongValueReader {

    public final DatabaseHandle dataSource;

    public final ValueConverter converter;

    public LongValueReader(DatabaseHandle dataSource) {
        this.dataSource = dataSource;
        converter = new ValueConverter((byte) 1);
    }

    public final Long readLong(String key) {
        QueryCallback query = new QueryCallback(key, (byte) 6);
        return (Long) ComposeUtils.runInTransaction(dataSource, true, false, query);
    }
}
