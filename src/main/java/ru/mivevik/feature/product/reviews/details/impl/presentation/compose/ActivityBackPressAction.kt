package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.appcompat.app.c_2

internal class ActivityBackPressAction(
    private val activity: c_2,
) : Function0<Unit> {

    /**
     * Keeps a reference to the activity for as long as this action lives.
     */
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
