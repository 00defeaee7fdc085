/*
 * Identifies the remote-config experiment keyed basket_upsale_block and describes its JSON
 * payload: the experiment and group ids, which are handed to BaseExperimentStructure, plus a
 * required time_ms number.
 */
package ru.mivevik.feature.cart.up.sale.offer.experiment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ui.titled.Titled
import ru.mivevik.feature.remote.config.domain.entity.BaseExperimentStructure

class CartUpSaleOfferExperiment : Titled {
    override val name: String = "basket_upsale_block"

    @JsonClass(generateAdapter = true)
    data class Structure(
        @Json(name = "experiment_id")
        override val experimentId: String,
        @Json(name = "group_id")
        override val groupId: String,
        @Json(name = "time_ms")
        val timeMs: Long,
    ) : BaseExperimentStructure(
        experimentId = experimentId,
        groupId = groupId,
    )
}
