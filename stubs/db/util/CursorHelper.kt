// AndroidX Room's CursorUtil (androidx.room.util) under a second readable name: hands on to the served one.
package db.util

import android.database.Cursor

object CursorHelper {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String) = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
