package mapper

import app.graphql.adapters.SolroZaQlModel
import app.search.input.ProductPaymentOptionType
import graphql.adapter.ProductReviewsQlModel
import payment.option.PaymentType
import payment.option.ProductSkuPaymentOption
import product.characteristic.CharacteristicProperty
import product.payment.ProductPaymentOptionsData
import product.reviews.ReviewsPage

/**
 * A sku's properties grouped by their filter's title, in first-seen order, each group with its
 * properties' names as values. Groups titled like one of [characteristicTitles] are left out:
 * those are already shown as the sku's selectable characteristics.
 */
fun mapCharacteristicProperties(
    properties: Sequence<SolroZaQlModel.Property>,
    characteristicTitles: Collection<String>,
): List<CharacteristicProperty> =
    properties
        .filter { it.filter.title !in characteristicTitles }
        .groupBy { it.filter.title }
        .map { (title, group) -> CharacteristicProperty(title, group.map { it.name }) }

/** Only the installment type is known to the app; any other is UNKNOWN. */
fun mapPaymentOption(option: SolroZaQlModel.PaymentOption): ProductSkuPaymentOption =
    ProductSkuPaymentOption(
        option.id,
        option.active,
        option.paymentPerMonth,
        if (option.type == ProductPaymentOptionType.UZUM_INSTALLMENT) PaymentType.INSTALLMENT else PaymentType.UNKNOWN,
    )

/** The payment options of the product's first sku; a sku selection replaces them later. */
fun mapPaymentBlock(product: SolroZaQlModel.Product): ProductPaymentOptionsData {
    val sku = product.skuList.firstOrNull()
    return ProductPaymentOptionsData(sku?.id, sku?.paymentOptions?.map { mapPaymentOption(it) })
}

/** The first page of reviews with the product's review count; missing lists become empty. */
fun mapExtraInfoBlock(reviews: ProductReviewsQlModel): ReviewsPage =
    ReviewsPage(
        reviews.product.feedbackQuantity,
        reviews.feedbacks.orEmpty().map { feedback ->
            ReviewsPage.Review(
                feedback.id,
                feedback.anonymous,
                feedback.customerName,
                feedback.dateCreated,
                feedback.datePublished,
                feedback.rating,
                feedback.content,
                feedback.photos.orEmpty().map { ReviewsPage.Photo(it.link.low, it.link.high) },
                !feedback.reply.isNullOrEmpty(),
                feedback.sku.id,
            )
        },
    )
