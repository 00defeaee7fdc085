/*
 * Names a remote experiment as "checkout_payment_methods" and describes its JSON payload.
 * Structure decodes the experiment and group ids plus an enabled flag and passes them to
 * BooleanExperimentStructure, where the flag becomes isEnabled.
 */
package ru.mivevik.feature.payment.methods.experiment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.feature.remote.config.domain.entity.BooleanExperimentStructure
import ui.titled.Titled

class PaymentMethodsExperiment : Titled {
    override val name: String = "checkout_payment_methods"

    @JsonClass(generateAdapter = true)
    data class Structure(
        @Json(name = "experiment_id") override val experimentId: String,
        @Json(name = "group_id") override val groupId: String,
        @Json(name = "enabled") val enabled: Boolean,
    ) : BooleanExperimentStructure(
        experimentId = experimentId,
        groupId = groupId,
        isEnabled = enabled,
    )
}
