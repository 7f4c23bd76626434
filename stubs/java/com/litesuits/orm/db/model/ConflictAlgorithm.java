// Stand-in for LiteOrm's ConflictAlgorithm: the SQLite conflict clause of an insert. Abort refuses
// a row whose key is already stored.
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

public enum ConflictAlgorithm {
    Abort(SQLiteDatabase.CONFLICT_ABORT);

    private final int sqliteAlgorithm;

    ConflictAlgorithm(int sqliteAlgorithm) {
        this.sqliteAlgorithm = sqliteAlgorithm;
    }

    public int getSqliteAlgorithm() {
        return sqliteAlgorithm;
    }
}
