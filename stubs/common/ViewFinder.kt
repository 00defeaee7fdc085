// Members of the R8-merged helper common.ViewFinder that stand for AndroidX Room (this file holds only those):
// query = Room's DBUtil.query.
package common

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteQuery
import persistence.RoomDatabaseBase

object ViewFinder {
    @JvmStatic
    fun query(database: RoomDatabaseBase, query: SupportSQLiteQuery): Cursor = util3.ViewFinder.query(database, query)
}
