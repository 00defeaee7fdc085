package experiment

import app.attributes.toAttributes
import app.offer.fragment.ProductCardFragment
import ru.mivevik.api.model.Badge

/**
 * The offer-timer experiment as a product list loads it: whether offer badges are shown, and the
 * type the card's badges are marked with.
 */
class TimerExperiment(
    val isEnabled: Boolean,
    val badgeType: String?,
)

/**
 * The card's badges, each marked with the experiment's badge type.
 */
fun timerLabels(card: ProductCardFragment, timerExperiment: TimerExperiment): List<Badge> =
    card.toAttributes(timerExperiment.badgeType)
