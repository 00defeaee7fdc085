/*
 * Holds the shared navigate-up icon for the characteristics screen, which the top bar's back
 * button draws.
 */
package ru.mivevik.feature.product.characteristics.details.impl.presentation.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uz.uzum.app.R

internal object CharacteristicsComposables {
    /**
     * A composable lambda, so the icon's drawable and content description resolve only when it is
     * called inside composition.
     */
    val navigateUpIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_characteristics_navigate_up),
            contentDescription = stringResource(R.string.navigate_up)
        )
    }
}
