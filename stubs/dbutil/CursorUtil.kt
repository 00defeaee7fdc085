// AndroidX Room's CursorUtil (androidx.room.util) under a readable name: hands on to the served one.
package dbutil

import android.database.Cursor

object CursorUtil {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String) = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
