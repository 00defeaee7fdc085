package installment.domain

import app.remote.ItemSyncer
import installment.model.PaymentOption

/** The payment option the promo popup describes: the first of the options fetched for these ids and SKU. */
class InstallmentRepository(private val syncer: ItemSyncer) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getPaymentOption(optionIds: ArrayList<Long>, skuId: Long): PaymentOption =
        (syncer.fetchItemsSince(optionIds, skuId) as List<PaymentOption>).first()
}
