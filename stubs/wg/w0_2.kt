// The R8-merged helper wg.w0_2: each member hands on to the library member it stands for.
// F = Apollo JsonWriter.writeAny, n = Room's DBUtil.dropFtsSyncTriggers, o = ViewBinding's ViewBindings.findChildViewById.
package wg

import android.view.View
import androidx.sqlite.db.SupportSQLiteDatabase
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.writeAny

object w0_2 {
    @JvmStatic
    fun F(writer: JsonWriter, value: Any?) = writer.writeAny(value)

    @JvmStatic
    fun n(db: SupportSQLiteDatabase) = androidx.room.util.dropFtsSyncTriggers(db)

    @JvmStatic
    fun o(rootView: View, id: Int): View? = util3.ViewFinder.findChildViewById(rootView, id)
}
