/*
 * Wraps an SQLiteProgram so callers can bind parameters by 1-based index and release it through
 * Closeable.
 */
package sqlite;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class StatementBinder implements Closeable {

    public final SQLiteProgram statement;
    public StatementBinder(SQLiteProgram statement) {
        this.statement = statement;
    }

    /**
     * Takes the value before the index, as bindDouble does, while bindLong, bindNull and bindBlob
     * take the index first.
     */
    public final void bindString(String value, int index) {
        statement.bindString(index, value);
    }

    public final void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public final void bindDouble(double value, int index) {
        statement.bindDouble(index, value);
    }

    public final void bindNull(int index) {
        statement.bindNull(index);
    }

    public final void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    @Override
    public final void close() {
        // Closing releases the wrapped program, so no binder may be used after this call.
        statement.close();
    }
}
