package app.shop.ui

import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.launch

/**
 * Starts the banner's slide ([BannerReadyCoroutine]) once Glide has the banner; returns false, so
 * Glide still sets the image itself.
 */
class ShopSheetCallback(private val fragment: ShopFragment) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        fragment.lifecycleScope.launch { BannerReadyCoroutine(fragment, resource).invoke(this) }
        return false
    }
}
