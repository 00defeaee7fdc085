// AndroidX Room's RoomDatabase as the decompiled DAOs reach it (readable name, served class a7.s_2 implements it).
package persistence

interface RoomDatabaseBase {
    fun assertNotSuspendingTransaction()
    fun beginTransaction()
    fun setTransactionSuccessful()
    fun endTransaction()
}
