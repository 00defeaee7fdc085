package app.badge2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Cart icon drawn as the content of the cart badge.
 */
val cartBadgeIcon: @Composable BoxScope.() -> Unit = { CartBadgeIconContent() }
