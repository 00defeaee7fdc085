package app.search.bar

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import uz.uzum.app.R

// Ripple derived from the black content color on a light background
object AdaptiveContentStyle : RippleTheme {

    /**
     * Alpha and color both come from black content with lightTheme fixed to true, so the ripple
     * stays dark whatever the surrounding theme.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha {
        val color = colorResource(R.color.black)
        return RippleTheme.defaultRippleAlpha(contentColor = color, lightTheme = true)
    }

    @Composable
    override fun defaultColor(): Color {
        val color = colorResource(R.color.black)
        return RippleTheme.defaultRippleColor(contentColor = color, lightTheme = true)
    }
}
