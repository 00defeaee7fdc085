package mainpage

import android.content.Context
import androidx.core.view.isVisible
import ru.mivevik.feature.mainpage.databinding.FragmentMainScreenBinding

/**
 * Fades the favourites button in when [visible] is true, and hides it otherwise.
 */
internal fun animateFavorites(context: Context, binding: FragmentMainScreenBinding, visible: Boolean) {
    val button = binding.favorites
    if (visible == button.isVisible) return
    button.isVisible = visible
    if (visible) {
        button.alpha = 0f
        button.animate().alpha(1f).setDuration(context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
    }
}
