// AndroidX Room's RoomOpenHelper under its obfuscated name. Its Delegate (a_2) maps the decompiled _Impl
// callbacks to the served ones: a = createAllTables, b = dropAllTables, c = onCreate, d = onOpen,
// e = onPostMigrate, f = onPreMigrate, g = onValidateSchema; b_2 is the ValidationResult.
package a7

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import f7.c_2

class v_2(configuration: f_2, delegate: a_2, identityHash: String, legacyHash: String) :
    RoomOpenHelper(configuration.configuration, delegate, identityHash, legacyHash) {

    abstract class a_2(version: Int) : RoomOpenHelper.Delegate(version) {
        abstract fun a(db: c_2)
        abstract fun b(db: c_2)
        abstract fun c(db: c_2)
        abstract fun d(db: c_2)
        abstract fun e()
        abstract fun f(db: c_2)
        abstract fun g(db: c_2): b_2

        override fun createAllTables(db: SupportSQLiteDatabase) = a(c_2(db))
        override fun dropAllTables(db: SupportSQLiteDatabase) = b(c_2(db))
        override fun onCreate(db: SupportSQLiteDatabase) = c(c_2(db))
        override fun onOpen(db: SupportSQLiteDatabase) = d(c_2(db))
        override fun onPostMigrate(db: SupportSQLiteDatabase) = e()
        override fun onPreMigrate(db: SupportSQLiteDatabase) = f(c_2(db))
        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult = g(c_2(db))
    }

    class b_2(isValid: Boolean, expectedFoundMsg: String?) : RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg)
}
