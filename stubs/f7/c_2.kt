// AndroidX SQLite's SupportSQLiteDatabase under its obfuscated name, as the decompiled Room _Impl classes
// see it: the served database handed on, with v(sql) = execSQL.
package f7

import androidx.sqlite.db.SupportSQLiteDatabase

class c_2(@JvmField val db: SupportSQLiteDatabase) : SupportSQLiteDatabase by db {
    fun v(sql: String) = db.execSQL(sql)
}
