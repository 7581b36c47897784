// Stands in for Room's generated query lambda: the long value stored under a key, or null.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class QueryCallback {
    public final String key;
    public final byte kind;

    public QueryCallback(String key, byte kind) { this.key = key; this.kind = kind; }

    public Object run(SQLiteDatabase db) {
        try (Cursor c = db.rawQuery("SELECT long_value FROM Preference WHERE key=?", new String[]{key})) {
            return c.moveToFirst() && !c.isNull(0) ? Long.valueOf(c.getLong(0)) : null;
        }
    }
}
