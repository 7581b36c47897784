// Stands in for Room's RoomDatabase: the open SQLite database.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseHandle {
    public final SQLiteDatabase db;

    public DatabaseHandle(SQLiteDatabase db) { this.db = db; }
}
