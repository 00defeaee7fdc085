// AndroidX Core's ContextCompat under its obfuscated name: a = checkSelfPermission, c_2.b = getDrawable,
// d_2.a = getColor, each handed on to the served ContextCompat.
package j3

import android.content.Context
import androidx.core.content.ContextCompat

object a_2 {
    @JvmStatic
    fun a(context: Context, permission: String) = ContextCompat.checkSelfPermission(context, permission)

    object c_2 {
        @JvmStatic
        fun b(context: Context, id: Int) = ContextCompat.getDrawable(context, id)
    }

    object d_2 {
        @JvmStatic
        fun a(context: Context, id: Int) = ContextCompat.getColor(context, id)
    }
}
