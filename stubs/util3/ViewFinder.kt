// Members of the R8-merged helper util3.ViewFinder that stand for AndroidX libraries (this file holds only
// those): findChildViewById = ViewBinding's ViewBindings.findChildViewById, query = Room's DBUtil.query.
package util3

import android.database.Cursor
import android.view.View
import android.view.ViewGroup
import androidx.room.RoomDatabase

import androidx.sqlite.db.SupportSQLiteQuery
import persistence.RoomDatabaseBase

object ViewFinder {
    // The first view with this id inside one of rootView's direct children, or null.
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            rootView.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }

    @JvmStatic
    fun query(database: RoomDatabaseBase, query: SupportSQLiteQuery): Cursor =
        androidx.room.util.query(database as RoomDatabase, query, false, null)
}
