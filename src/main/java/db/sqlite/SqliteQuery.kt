package db.sqlite

import db.program.QueryProgram

interface SqliteQuery {
    val sql: String
    /**
     * Writes this query's arguments into the given program's parameter slots.
     */
    fun bindTo(statement: QueryProgram)
}
