/*
 * A bindable compiled statement that runs updates, deletes or inserts.
 */
package db.sqlite

interface SqliteStatement : SqliteProgram {
    fun executeUpdateDelete(): Int
    fun executeInsert(): Long
}
