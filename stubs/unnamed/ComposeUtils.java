// Stands in for Room's DBUtil.performBlocking: runs the query, inside a transaction when asked.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class ComposeUtils {
    public static Object runInTransaction(DatabaseHandle handle, boolean readOnly, boolean inTransaction, QueryCallback query) {
        SQLiteDatabase db = handle.db;
        if (!inTransaction) return query.run(db);
        db.beginTransaction();
        try {
            Object r = query.run(db);
            db.setTransactionSuccessful();
            return r;
        } finally {
            db.endTransaction();
        }
    }
}
