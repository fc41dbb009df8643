/*
 * Keeps the SQLiteStatement in its own typed field so executeUpdateDelete can return the affected
 * row count.
 */
package sqlite;

import android.database.sqlite.SQLiteStatement;

public final class UpdateStatement extends StatementBinder {
    public final SQLiteStatement statement2;

    public UpdateStatement(SQLiteStatement statement) {
        super(statement);
        statement2 = statement;
    }

    public final int executeUpdateDelete() {
        return statement2.executeUpdateDelete();
    }
}
