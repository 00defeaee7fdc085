// Glide's generated entry point under the used name (GlideApp): with(context) is Glide.with(context).
package imageloader

import android.content.Context
import app.glide.GlideRequests
import com.bumptech.glide.Glide

object AppImageLoader {
    @JvmStatic
    fun with(context: Context): GlideRequests = Glide.with(context)
}
