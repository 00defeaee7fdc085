// AndroidX core's ContextCompat under the R8-merged name the decompiled code calls: each member hands on to
// ContextCompat's member of the same name.
package app.fragment.callbacks

import android.content.Context
import androidx.core.content.ContextCompat

object DrawableHelper {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
