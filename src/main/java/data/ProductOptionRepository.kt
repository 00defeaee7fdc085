/*
 * Turns the option API's answer into the app's PaymentOption models, rebuilding each description
 * and installment step.
 */
package data

import app.api.ProductOptionApi
import app.remote.ItemSyncer
import installment.model.Description
import installment.model.InstallmentStep
import installment.model.PaymentOption

/** The installment options of a SKU (remoteItems: the option ids), as the app's PaymentOptions. */
class ProductOptionRepository(private val api: ProductOptionApi) : ItemSyncer {
    /**
     * Each remoteItems element is cast to Long, so any other element type throws
     * ClassCastException; null stepDefinitions stay null rather than becoming an empty list.
     */
    override suspend fun fetchItemsSince(remoteItems: ArrayList<*>, lastItemCreatedAt: Long): Any? =
        api.fetchProductOptions(remoteItems.map { it as Long }, lastItemCreatedAt).map { dto ->
            PaymentOption(
                active = dto.active,
                descriptions = dto.descriptions.map { Description(it.active, it.description) },
                link = dto.link,
                optionId = dto.optionId,
                subTitle = dto.subTitle,
                tabName = dto.tabName,
                title = dto.title,
                stepDefinitions = dto.stepDefinitions?.map { InstallmentStep(it.step, it.title, it.description) },
            )
        }
}
