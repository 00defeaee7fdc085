// Thin class under the used R8 name: a merged static helper whose members hand on to Apollo and Room; o is
// ViewBindings.findChildViewById, written here as androidx viewbinding is not served.
package wg

import android.view.View
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import android.view.ViewGroup
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.writeAny

object w0_2 {
    /** Finds the view with id among the children of a bound root (not the root itself), searching each child's tree */
    @JvmStatic
    fun <T : View> o(view: View, id: Int): T? {
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) {
            val found = view.getChildAt(i).findViewById<T>(id)
            if (found != null) return found
        }
        return null
    }

    /** Apollo JsonWriter.writeAny */
    @JvmStatic
    fun F(writer: JsonWriter, value: Any?) {
        writer.writeAny(value)
    }

    /** Room DBUtil.dropFtsSyncTriggers */
    @JvmStatic
    fun n(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }
}
