package app.search.bar

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import uz.uzum.app.R

// Ripple derived from the black content color on a light background
object AdaptiveContentStyle {

    /**
     * The ripple's color is black content's, with the theme's alpha for it, so the ripple stays dark
     * whatever the surrounding content color (Compose's RippleConfiguration, which replaced
     * RippleTheme).
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun configuration(): RippleConfiguration = RippleConfiguration(color = colorResource(R.color.black))
}
