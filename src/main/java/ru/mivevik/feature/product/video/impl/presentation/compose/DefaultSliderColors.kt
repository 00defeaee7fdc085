/*
 * Supplies slider colors from ten fixed values, picked by whether the slider is enabled and, for
 * tracks and ticks, by whether the part is active. Each getter wraps its choice in
 * rememberUpdatedState, so callers keep one State object across recompositions. That object's
 * value follows the latest arguments. Value-based equals and hashCode make two instances built
 * from the same ten colors compare equal.
 */
package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

class DefaultSliderColors(
    private val thumbEnabled: Color,
    private val thumbDisabled: Color,
    private val activeTrackEnabled: Color,
    private val inactiveTrackEnabled: Color,
    private val activeTickEnabled: Color,
    private val inactiveTickEnabled: Color,
    private val activeTrackDisabled: Color,
    private val inactiveTrackDisabled: Color,
    private val activeTickDisabled: Color,
    private val inactiveTickDisabled: Color,
) : SliderColors {
    /**
     * The thumb color depends only on enabled. The active flag is accepted to match the interface
     * but does not change the result.
     */
    @Composable
    override fun thumbColor(enabled: Boolean, active: Boolean): State<Color> {
        return rememberUpdatedState(
            when (enabled) {
                true -> thumbEnabled
                false -> thumbDisabled
            }
        )
    }

    /**
     * Four-way choice: enabled and active gives activeTrackEnabled, disabled and inactive gives
     * inactiveTrackDisabled, and the two mixed cases pick the matching field.
     */
    @Composable
    override fun trackColor(enabled: Boolean, active: Boolean): State<Color> {
        return rememberUpdatedState(
            when (enabled) {
                true -> when (active) {
                    true -> activeTrackEnabled
                    false -> inactiveTrackEnabled
                }

                false -> when (active) {
                    true -> activeTrackDisabled
                    false -> inactiveTrackDisabled
                }
            }
        )
    }

    /**
     * Same four-way choice as trackColor, drawn from the tick colors instead.
     */
    @Composable
    override fun tickColor(enabled: Boolean, active: Boolean): State<Color> {
        return rememberUpdatedState(
            when (enabled) {
                true -> when (active) {
                    true -> activeTickEnabled
                    false -> inactiveTickEnabled
                }

                false -> when (active) {
                    true -> activeTickDisabled
                    false -> inactiveTickDisabled
                }
            }
        )
    }

    /**
     * Equal only to another DefaultSliderColors whose ten colors all match pairwise. Any other
     * type, including another SliderColors implementation, is unequal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null -> false
        other is DefaultSliderColors -> {
            thumbEnabled == other.thumbEnabled &&
                thumbDisabled == other.thumbDisabled &&
                activeTrackEnabled == other.activeTrackEnabled &&
                inactiveTrackEnabled == other.inactiveTrackEnabled &&
                activeTickEnabled == other.activeTickEnabled &&
                inactiveTickEnabled == other.inactiveTickEnabled &&
                activeTrackDisabled == other.activeTrackDisabled &&
                inactiveTrackDisabled == other.inactiveTrackDisabled &&
                activeTickDisabled == other.activeTickDisabled &&
                inactiveTickDisabled == other.inactiveTickDisabled
        }

        else -> false
    }

    /**
     * Folds the same ten colors that equals compares, so equal instances hash alike. Each step
     * multiplies by 31 before adding, so order matters: with two fields the result would be h1 *
     * 31 + h2.
     */
    override fun hashCode(): Int {
        var result = thumbEnabled.hashCode()
        result = 31 * result + thumbDisabled.hashCode()
        result = 31 * result + activeTrackEnabled.hashCode()
        result = 31 * result + inactiveTrackEnabled.hashCode()
        result = 31 * result + activeTickEnabled.hashCode()
        result = 31 * result + inactiveTickEnabled.hashCode()
        result = 31 * result + activeTrackDisabled.hashCode()
        result = 31 * result + inactiveTrackDisabled.hashCode()
        result = 31 * result + activeTickDisabled.hashCode()
        result = 31 * result + inactiveTickDisabled.hashCode()
        return result
    }
}
