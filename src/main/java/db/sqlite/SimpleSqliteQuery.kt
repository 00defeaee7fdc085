/*
 * A query made only of SQL text that binds no arguments.
 */
package db.sqlite


class SimpleSqliteQuery(
    override val sql: String
) : SqliteQuery {
    override fun bindTo(statement: SqliteProgram) =
        Unit
}
