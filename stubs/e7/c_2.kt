// AndroidX SQLite's SupportSQLiteOpenHelper under its obfuscated name, with its Configuration (b_2) and
// Factory, handing on to the served open helper that the Room builder chose.
package e7

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

interface c_2 : SupportSQLiteOpenHelper {
    class b_2(context: Context, name: String?, callback: SupportSQLiteOpenHelper.Callback, useNoBackupDirectory: Boolean) {
        @JvmField
        val config = SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, false)
    }

    class Factory(private val factory: SupportSQLiteOpenHelper.Factory) {
        fun c(configuration: b_2): c_2 = Helper(factory.create(configuration.config))
    }

    private class Helper(helper: SupportSQLiteOpenHelper) : c_2, SupportSQLiteOpenHelper by helper
}
