// Thin name: Compose graphics' PathEffect on Android, whose value is the platform path effect it wraps
// (asAndroidPathEffect, which throws for an effect of another kind), under the name ui.spans.FillStrokeSpan casts to.
package app.graphics

import androidx.compose.ui.graphics.asAndroidPathEffect

typealias NativePathEffect = androidx.compose.ui.graphics.PathEffect

val NativePathEffect.value: android.graphics.PathEffect get() = asAndroidPathEffect()
