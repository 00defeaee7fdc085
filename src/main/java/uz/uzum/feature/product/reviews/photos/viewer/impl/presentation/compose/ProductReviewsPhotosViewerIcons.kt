/*
 * Two composable icon slots that draw app drawables. Color.Unspecified keeps each drawable's own
 * colors, and a null contentDescription leaves the icons unannounced to accessibility services.
 */
package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import uz.uzum.app.R

internal val NavigateUpIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = R.drawable.ic_reviews_photos_navigate_up
        ),
        contentDescription = null,
        tint = Color.Unspecified
    )
}

internal val CloseIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = R.drawable.ic_review_close
        ),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
