package db.binding;

/**
 * Pairs SQL text with the code that binds its arguments to a statement.
 */
public interface QueryBinding {

    /** The binding sql statement*/
    String getSql();

    /**
     * Performs the query bindings
     *
     * @param statement The statement the arguments are bound to
     */
    void bind(sqlite.StatementBinder statement);
}
