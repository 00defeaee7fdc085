// AndroidX Room's DatabaseConfiguration under its obfuscated name: a = context, b = name,
// c = the open-helper factory, read from the served configuration.
package a7

import android.content.Context
import androidx.room.DatabaseConfiguration
import e7.c_2

class f_2(@JvmField val configuration: DatabaseConfiguration) {
    @JvmField
    val a: Context = configuration.context

    @JvmField
    val b: String? = configuration.name

    @JvmField
    val c = c_2.Factory(configuration.sqliteOpenHelperFactory)
}
