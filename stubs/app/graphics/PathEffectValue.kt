// Compose graphics' PathEffect on Android: value is the platform path effect it wraps
// (asAndroidPathEffect, which throws for an effect of another kind), as ui.spans.FillStrokeSpan reads it.
package app.graphics

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asAndroidPathEffect

val PathEffect.value: android.graphics.PathEffect get() = asAndroidPathEffect()
