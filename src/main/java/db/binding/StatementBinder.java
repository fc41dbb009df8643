/*
 * Binds one SQL string and an argument array to a prepared statement, and getSql returns the
 * stored text. Each argument goes to the parameter at its array position plus one, through the
 * bind call that matches its runtime type. Arguments are bound in order, so an unsupported
 * argument stops the loop after the earlier parameters are already set.
 */
package db.binding;

public final class StatementBinder implements QueryBinding {

    /**
     * Declared as Object but cast to Object[] in bind; both constructors store an array or null
     * here.
     */
    public final Object args;
    /**
     * Cast to String in getSql, so a value of any other type makes getSql throw
     * ClassCastException.
     */
    public final Object sql;

    public StatementBinder(Object sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    /**
     * Empty SQL and zero arguments, so bind on this instance binds nothing.
     */
    public StatementBinder() {
        sql = "";
        args = new Object[0];
    }

    @Override
    public final void bind(sqlite.StatementBinder statement) {
        Object[] args = (Object[]) this.args;
        // A null array counts as zero arguments, so no parameter is bound.
        int len = args != null ? args.length : 0;
        for (int i = 0; i < len; ++i) {
            Object value = args[i];
            // statement indexes are 1-based
            int index = i + 1;
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof byte[]) {
                statement.bindBlob(index, (byte[]) value);
            } else {
                double d;
                long longValue;
                // A Float is widened to double before binding, so 1.5f binds as 1.5.
                if (value instanceof Float) {
                    d = (Float) value;
                    statement.bindDouble(d, index);
                    continue;
                } else if (value instanceof Double) {
                    d = (Double) value;
                    statement.bindDouble(d, index);
                    continue;
                } else if (value instanceof Long) {
                    longValue = (Long) value;
                    statement.bindLong(index, longValue);
                    continue;
                } else if (value instanceof Integer) {
                    // Integer, Short and Byte values widen to long, so an Integer 7 binds as 7L
                    // through the same call as a Long.
                    longValue = (Integer) value;
                    statement.bindLong(index, longValue);
                    continue;
                } else if (value instanceof Short) {
                    longValue = (Short) value;
                    statement.bindLong(index, longValue);
                    continue;
                } else if (value instanceof Byte) {
                    longValue = (Byte) value;
                    statement.bindLong(index, longValue);
                    continue;
                } else if (value instanceof String) {
                    statement.bindString((String) value, index);
                    continue;
                } else if (value instanceof Boolean) {
                    // Booleans are stored as integers: true binds 1 and false binds 0.
                    boolean b = (Boolean) value;
                    statement.bindLong(index, b ? 1L : 0L);
                    continue;
                }
                // Any other type, such as a Character, ends here, and the parameters before this
                // index stay bound.
                throw new IllegalArgumentException("Cannot bind " + value + " at index " + index
                        + " Supported types: null, byte[], float, double, long, int, short, byte, string");
            }
        }
    }

    @Override
    public final String getSql() {
        return (String) this.sql;
    }
}
