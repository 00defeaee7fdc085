/*
 * Wraps an activity as a no-argument callback that sends each back press through its
 * OnBackPressedDispatcher.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.appcompat.app.AppCompatActivity

internal class ActivityBackPressAction(
    private val activity: AppCompatActivity,
) : Function0<Unit> {

    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
