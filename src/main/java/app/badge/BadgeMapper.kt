/*
 * Maps an API Badge to a BadgeView.Badge, passing its description, text and colors.
 */
package app.badge

import ru.mivevik.api.model.Badge
import ru.mivevik.ui.components.BadgeView

fun Badge.toBadgeView() =
    BadgeView.Badge(description, text, textColor, backgroundColor)
