// Members of the R8-merged helper wg.w0_2 that stand for AndroidX libraries (this file holds only those):
// n = Room's DBUtil.dropFtsSyncTriggers, o = ViewBinding's ViewBindings.findChildViewById.
package wg

import android.view.View

import androidx.sqlite.db.SupportSQLiteDatabase

object w0_2 {
    @JvmStatic
    fun n(db: SupportSQLiteDatabase) = androidx.room.util.dropFtsSyncTriggers(db)

    @JvmStatic
    fun o(rootView: View, id: Int): View? = util3.ViewFinder.findChildViewById(rootView, id)
}
