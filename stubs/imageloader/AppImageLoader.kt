// Glide's generated entry point under the used name (GlideApp): with(context) is Glide.with(context).
package imageloader

import android.content.Context
import com.bumptech.glide.RequestManager
import com.bumptech.glide.Glide

object AppImageLoader {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
