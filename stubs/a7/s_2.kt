// AndroidX Room's RoomDatabase under its obfuscated name, as the decompiled _Impl classes override and read
// it: f = createOpenHelper, e = createInvalidationTracker, g = getAutoMigrations, i = required auto-migration
// specs, j = required type converters; field a = the open database, g = the callbacks, m = init of the
// invalidation tracker; n = isOpen, k = inTransaction. Everything else is the served RoomDatabase.
package a7

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import e7.c_2

abstract class s_2 : RoomDatabase(), persistence.RoomDatabaseBase, db.room.RoomDatabaseBase {
    @JvmField
    var a: f7.c_2? = null

    @JvmField
    var g: List<b_2>? = null

    abstract fun f(configuration: f_2): c_2

    abstract fun e(): l_2

    abstract fun g(autoMigrationSpecs: LinkedHashMap<*, *>): List<*>

    abstract fun i(): Set<*>

    abstract fun j(): Map<Class<*>, List<Class<*>>>

    fun m(db: f7.c_2) {
        mDatabase = db.db
        internalInitInvalidationTracker(db.db)
    }

    fun n() = isOpen

    fun k() = inTransaction()

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        g = config.callbacks?.map { b_2(it) }
        return f(f_2(config))
    }

    override fun createInvalidationTracker(): InvalidationTracker = e()

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = g(LinkedHashMap(autoMigrationSpecs)).map { it as Migration }

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecs() = i() as Set<Class<out AutoMigrationSpec>>

    override fun getRequiredTypeConverters() = j()

    // Not generated into the decompiled _Impl classes: clears every table of the open file.
    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        beginTransaction()
        try {
            val tables = ArrayList<String>()
            db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT LIKE 'android_%' AND name <> 'room_master_table'").use {
                while (it.moveToNext()) tables.add(it.getString(0))
            }
            tables.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    // A RoomDatabase.Callback as the _Impl classes call it: a = onOpen.
    class b_2(private val callback: RoomDatabase.Callback) {
        fun a(db: f7.c_2) = callback.onOpen(db)
    }
}
