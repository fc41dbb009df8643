/*
 * Checks under Robolectric that the binder puts each argument into its own placeholder in order,
 * and that the empty binder has no SQL text and binds nothing.
 */
package db.binding;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Binding a statement's arguments, and the empty binder. */
@RunWith(RobolectricTestRunner.class)
public class StatementBinderTest {

    @Test
    public void bindsEachArgumentInItsPlace() {
        // Passing null to create gives an in-memory database, so nothing touches disk.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        StatementBinder binder = new StatementBinder("SELECT ? || ? || ?", new Object[]{"a", 7, true});
        SQLiteStatement statement = db.compileStatement(binder.getSql());
        binder.bind(new sqlite.StatementBinder(statement));
        // The concatenation shows both order and form: "a", then 7, then true, which must come out
        // as 1.
        assertEquals("a71", statement.simpleQueryForString());
    }

    @Test
    public void theEmptyBinderHasNoTextAndBindsNothing() {
        StatementBinder binder = new StatementBinder();
        assertEquals("", binder.getSql());
        // The empty binder has no text to compile, so the test compiles its own query.
        SQLiteStatement statement = SQLiteDatabase.create(null).compileStatement("SELECT 1");
        binder.bind(new sqlite.StatementBinder(statement));
        assertEquals(1, statement.simpleQueryForLong());
    }
}
