/*
 * Experiment marker with no JSON fields, whose name is fixed to promotion_shelf.
 */
package ru.mivevik.feature.promo.block.experiment

import com.squareup.moshi.JsonClass
import ui.titled.Titled

@JsonClass(generateAdapter = true)
class PromoOfferExperiment : Titled {
    override val name: String = "promotion_shelf"
}
