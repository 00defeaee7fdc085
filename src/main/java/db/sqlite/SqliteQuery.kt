/*
 * Pairs SQL text with a hook that binds its arguments onto a program.
 */
package db.sqlite


interface SqliteQuery {
    val sql: String
    fun bindTo(statement: SqliteProgram)
}
