package app.cabinet

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide [CustomTarget] that receives the cropped toolbar background bitmap and assigns it
 * to [fragment]'s [CabinetFragment.avatarDrawable] once Glide finishes loading.
 */
class AvatarTarget(private val fragment: CabinetFragment) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Glide may deliver after the fragment is detached, in which case the bitmap is dropped.
        if (fragment.activity != null) {
            fragment.avatarDrawable = BitmapDrawable(
                fragment.rootBaseActivity.resources,
                resource,
            )
        }
    }

    /**
     * Nothing to release here; a drawable that was already assigned stays on the fragment.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
