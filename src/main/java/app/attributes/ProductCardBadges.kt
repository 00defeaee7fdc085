package app.attributes

import app.offer.fragment.ProductCardFragment
import ru.mivevik.api.model.Badge

/**
 * The card's badges as product badges, each marked with [type]; a badge of a kind with no
 * fragment is dropped.
 */
fun ProductCardFragment.toAttributes(type: String?): List<Badge> = badges.mapNotNull { badge ->
    badge.bottomTextBadgeFragment?.let {
        Badge(it.text, it.textColor, it.backgroundColor, it.description, it.link, type, it.id)
    } ?: badge.installmentTitleBadge?.let {
        Badge(it.text, it.textColor, it.backgroundColor, null, null, type, it.id)
    }
}
