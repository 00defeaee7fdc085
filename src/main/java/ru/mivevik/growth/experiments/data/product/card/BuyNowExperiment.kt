/*
 * Names the "pdp_buy_now_in_cart" remote experiment and declares the JSON shape of its config: a
 * type string plus the experiment id, group id and enabled flag that are passed up to
 * BooleanExperimentStructure.
 */
package ru.mivevik.growth.experiments.data.product.card

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.feature.remote.config.domain.entity.BooleanExperimentStructure
import ui.titled.FirebaseExperiment

public class BuyNowExperiment : FirebaseExperiment {

    public val experimentName: String = "pdp_buy_now_in_cart"

    override val name: String get() = experimentName

    /**
     * The class never reads type; it only carries it.
     */
    @JsonClass(generateAdapter = true)
    public data class Structure(
        @Json(name = "type") val type: String,
        @Json(name = "experiment_id") override val experimentId: String,
        @Json(name = "group_id") override val groupId: String,
        @Json(name = "enabled") override val isEnabled: Boolean
    ) : BooleanExperimentStructure(
        experimentId,
        groupId,
        isEnabled
    )
}
