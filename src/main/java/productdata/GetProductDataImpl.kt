/*
 * Builds the data for one product page from a single page load plus local stores. It first removes
 * the product from the viewed store, loads the page under a performance trace, and reads the local
 * favorite ids once. Each section of the loaded page is then mapped into its own block, and the
 * viewed history is read as well. The local favorite flag is shared by the header, shop and
 * add-to-cart blocks. Last, a viewed record for this product is written and all blocks are
 * returned together.
 */
package productdata

import app.model2.LookedData
import app.motivation.model.Motivation
import app.motivation.model.ProductMotivationData
import app.product.characteristics.Characteristic
import app.product.characteristics.CharacteristicValue
import app.search.input.CharacteristicType
import belvifen.SeltaToData
import datasource.PageDataSource
import domain.GetProductData
import product.source.CartRepository
import kotlinx.coroutines.flow.firstOrNull
import mapper.mapCharacteristicProperties
import mapper.mapExtraInfoBlock
import mapper.mapPaymentBlock
import mapper.mapPaymentOption
import payment.option.PaymentType
import performance.PerformanceTracer
import privetra.PriveTra
import privetra.PriveTraDiscountTimer
import privetra.ProductBadgesData
import product.cart.ProductAddToCartData
import product.detail.ProductData
import product.header.ProductHeaderData
import product.price.ReviewsEvent
import product.alignment.WatchedOrientation
import product.card2.ProductCardBadge
import product.card2.ProductCardState
import product.card2.ProductListType2
import rennemex.data.RecommendationsData
import product.related.ProductRelatedData
import product.shop.ProductShopData
import product.shortinfo.ProductShortInfoData
import productdescription.ProductDescriptionData
import productdescription2.ProductDescriptionSpecificData
import productdescription2.ProductDescriptionSpecificItem
import productsku.ProductSku
import productsku.SelectedSku
import productsku.SolroZaData
import app.auth.bridge.ChatWithSellerProductInfo
import data.local.products.AddViewedProduct
import data.local.products.ViewedProductsCleaner
import data.local.products.ViewedProductsReader
import app.product.characteristics.CharacteristicType as CharacteristicValueType

/**
 * Holds the five collaborators used by invoke. productRepository is reached through its database
 * for the removal, detailsSource reads the viewed history, dataWriter stores the new viewed record
 * and favoritesInteractor supplies favorite ids.
 */
class GetProductDataImpl(
    val pageDataSource: PageDataSource,
    val favoritesInteractor: CartRepository,
    val productRepository: ViewedProductsCleaner,
    val detailsSource: ViewedProductsReader,
    val dataWriter: AddViewedProduct,
) : GetProductData {

    /**
     * Runs top to bottom with no branching back. The removal happens before anything can fail, and
     * the viewed record is written only after every block has been built, so an exception anywhere
     * in between leaves the product out of the viewed store.
     */
    override suspend fun invoke(
        productId: Int,
        skuId: Int?,
        characteristicIds: List<Int>
    ): ProductData {
        // The product is removed from the viewed list here and stored again at the end
        productRepository.database.deliveryDao().deleteById(productId)

        // The finally block stops the trace even when load throws. The exception then leaves
        // invoke before any block is built.
        val trace = PerformanceTracer.start("request_new_product_page_data")
        val page = try {
            pageDataSource.load(productId)
        } finally {
            trace.stop()
        }

        // Only the first emitted set of ids is used, so later changes are not seen. If the flow
        // completes without emitting, firstOrNull gives null and an exception is thrown. A set
        // that lacks productId gives false, not an exception.
        val isFavorite = favoritesInteractor
            .observeIds()
            .firstOrNull()
            ?.contains(productId)
            ?: throw Exception("favoritesInteractor.observeIds() is empty")

        val skusProduct = page.solroZaQlModel.product
        // Builds one ProductSku per sku, in the order of skuList. Photo links use the high
        // resolution, and the badge and timer are mapped only when present.
        val skus = skusProduct.skuList.map { sku ->
            val characteristics = sku.characteristicValues.map { value ->
                val type = when (value.characteristic.type) {
                    // Only COLOR and IMAGE keep their kind; every other search type becomes TEXT.
                    // The same mapping is repeated for the characteristic groups below.
                    CharacteristicType.COLOR -> CharacteristicValueType.COLOR
                    CharacteristicType.IMAGE -> CharacteristicValueType.IMAGE
                    else -> CharacteristicValueType.TEXT
                }
                CharacteristicValue(
                    value.title,
                    value.value,
                    value.id,
                    type,
                    value.photo?.link?.high,
                    value.characteristic.id,
                )
            }
            // Each sku's properties are paired with the set of its own characteristic titles. A
            // null property list gives an empty list without calling the mapper.
            val characteristicProperties = sku.properties?.let { properties ->
                mapCharacteristicProperties(
                    properties.asSequence(),
                    sku.characteristicValues.map { it.characteristic.title }.toSet(),
                )
            } ?: emptyList()
            val paymentOptions = sku.paymentOptions?.map { mapPaymentOption(it) } ?: emptyList()
            ProductSku(
                sku.id,
                sku.fullPrice,
                sku.sellPrice,
                sku.availableAmount,
                sku.skuTitle,
                sku.product.title,
                sku.video?.url,
                sku.skuPhotos.map { it.link.high },
                sku.skuPhotos360?.map { it.link.high },
                sku.discountBadge?.let { PriveTra(it.id, it.text, it.textColor, it.backgroundColor) },
                sku.discountTimer?.let { PriveTraDiscountTimer(it.textColor, it.endDate) },
                paymentOptions,
                characteristics,
                characteristicProperties,
            )
        }
        val categoryId = skusProduct.category?.id
        // Builds one group per product-level characteristic, with its values mapped the same way
        // as the sku values.
        val characteristicGroups = skusProduct.characteristics.map { characteristic ->
            val values = characteristic.values.map { value ->
                val type = when (value.characteristic.type) {
                    CharacteristicType.COLOR -> CharacteristicValueType.COLOR
                    CharacteristicType.IMAGE -> CharacteristicValueType.IMAGE
                    else -> CharacteristicValueType.TEXT
                }
                CharacteristicValue(
                    value.title,
                    value.value,
                    value.id,
                    type,
                    value.photo?.link?.high,
                    value.characteristic.id,
                )
            }
            Characteristic(characteristic.id, characteristic.title, values)
        }

        // skuId takes precedence over characteristicIds. If skuId matches no SKU id,
        // nothing is selected and characteristicIds are not tried.
        var selectedSku: ProductSku? = when {
            // With a skuId, the first SKU whose id equals it is chosen.
            skuId != null -> skus.firstOrNull { it.id == skuId }
            // A SKU matches when it holds every requested id, and it may hold more. For example,
            // SKU values [1,2,3] match the request [1,3]. The first match in list order wins.
            characteristicIds.isNotEmpty() -> skus.firstOrNull { sku ->
                sku.characteristicValues.map { it.id }.containsAll(characteristicIds)
            }
            // With nothing requested, a product that has exactly one SKU selects it by default.
            skus.size == 1 -> skus.single()
            else -> null
        }
        val isFullySelected = when {
            skuId != null -> selectedSku != null
            // This compares the unfiltered value count with the request size. SKU [1,2,3] with
            // request [1,3] gives 3 vs 2, which is false, while request [1,2,3] gives true. A
            // duplicate id such as [1,1] against SKU [1] matches but gives 1 vs 2, which is false.
            characteristicIds.isNotEmpty() -> selectedSku?.characteristicValues?.size == characteristicIds.size
            else -> skus.size == 1
        }
        // Only the requested characteristic values stay on the selected SKU
        if (characteristicIds.isNotEmpty()) {
            // copy keeps every other field. Filtering [1,2,3] by the request [1,3] leaves [1,3].
            // This must stay after isFullySelected, which needs the unfiltered count.
            selectedSku = selectedSku?.let { sku ->
                sku.copy(characteristicValues = sku.characteristicValues.filter { characteristicIds.contains(it.id) })
            }
        }
        val selected = selectedSku?.let { SelectedSku(it, it.characteristicValues, isFullySelected) }
        // The skus list stays unfiltered; only the selection carries the filtered values.
        val skuBlock = SolroZaData(categoryId, characteristicGroups, skus, selected)

        val mainInfo = page.productHeaderQlModel.product
        // Favorite if either the page data or the local favorites say so. The shop and add-to-cart
        // blocks use the same rule.
        val mainInfoBlock = ProductHeaderData(
            mainInfo.favorite || isFavorite,
            mainInfo.productPhotos.map { it.link.high },
            mainInfo.video?.url,
            mainInfo.productPhotos360?.map { it.link.high },
            mainInfo.title,
            mainInfo.rating,
            mainInfo.feedbackQuantity,
            mainInfo.ordersQuantity,
            null,
            null,
            null,
            null,
        )

        val shortInfo = page.productShortInfoQlModel.product
        val shortInfoBlock = ProductShortInfoData(
            shortInfo.title,
            shortInfo.rating,
            shortInfo.feedbackQuantity,
            shortInfo.ordersQuantity,
        )

        val price = page.productPriceQlModel.product
        // Carries only the minimum sell and full prices of the price section.
        val priceBlock = ReviewsEvent(price.minSellPrice, price.minFullPrice)

        val badgesBlock = ProductBadgesData(
            page.productBadgesQlModel.product.badges.map { PriveTra(it.id, it.text, it.textColor, it.backgroundColor) }
        )

        // mapPaymentBlock is called again further down to find the installment option for the
        // viewed record.
        val paymentBlock = mapPaymentBlock(skusProduct)

        val reviews = page.productMotivationQlModel
        // The total comes from the skus' stock, not from the number of motivation items loaded.
        val reviewsCount = reviews.product.skuList.sumOf { it.availableAmount }
        // Actions that are not motivations are dropped from the previews.
        val reviewPreviews = reviews.actions?.mapNotNull { item ->
            item.onMotivationAction?.let { Motivation(it.image.high, it.text) }
        } ?: emptyList()
        val reviewsBlock = ProductMotivationData(reviewsCount, reviewPreviews)

        // Properties from every sku are flattened into one sequence, with a null list treated as
        // empty, and duplicates are removed by element equality. They are paired with the titles
        // of all product-level characteristics.
        val characteristicsBlock = SeltaToData(
            mapCharacteristicProperties(
                skusProduct.skuList
                    .asSequence()
                    .map { sku -> sku.properties.orEmpty() }
                    .flatten()
                    .distinct(),
                skusProduct.characteristics.map { it.title },
            )
        )

        val description = page.productDescriptionQlModel.product
        // Non-empty attributes take precedence: each one is trimmed and joined by newlines, so ["
        // a ", "b"] becomes "a\nb". Otherwise a non-blank shortDescription is used, and the fixed
        // text below is the last fallback.
        val shortDescription = if (description.attributes.isNotEmpty()) {
            description.attributes.joinToString("\n") { it.trim() }
        } else {
            val text = description.shortDescription
            if (text != null && !text.isBlank()) {
                text
            } else {
                "\u041a\u0440\u0430\u0442\u043a\u043e\u0435 \u043e\u043f\u0438\u0441\u0430\u043d\u0438\u0435 \u043d\u0435 \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d\u043e"
            }
        }
        val descriptionBlock = ProductDescriptionData(shortDescription, description.description)

        // One item per comment, copying its type and value.
        val attributesBlock = ProductDescriptionSpecificData(
            page.productDescriptionSpecificQlModel.product.comments.map { ProductDescriptionSpecificItem(it.type, it.value) }
        )

        val highlights = page.productRelatedQlModel
        // A null related list gives an empty list, and null entries inside it are dropped.
        val highlightsBlock = ProductRelatedData(
            highlights.product.category?.id,
            highlights.related?.mapNotNull { item ->
                item?.let { ProductRelatedData.Item(it.title, it.subtitle, it.link) }
            } ?: emptyList(),
        )

        val seller = page.productShopQlModel.product
        // Only the first photo and the first sku's prices are used; an empty list leaves them null.
        val sellerSku = seller.skuList.firstOrNull()
        // Both the high and low avatar links below come from this first photo.
        val sellerAvatar = seller.photos.firstOrNull()?.link
        val details = seller.shop
        // Missing shop details fall back to 0, 0.0 or an empty name, so the block is always
        // built.
        val sellerBlock = ProductShopData(
            details?.id ?: 0,
            details?.seller?.accountId ?: 0,
            details?.url,
            details?.avatar?.high,
            details?.title ?: "",
            details?.rating ?: 0.0,
            details?.feedbackQuantity ?: 0,
            ChatWithSellerProductInfo(
                seller.title,
                seller.rating,
                seller.ordersQuantity,
                seller.favorite || isFavorite,
                sellerAvatar?.high,
                sellerAvatar?.low,
                sellerSku?.sellPrice,
                sellerSku?.fullPrice,
            ),
        )

        val extraInfoBlock = mapExtraInfoBlock(page.productReviewsQlModel)

        // Read after the removal at the top and before the write at the end, so this read happens
        // while the current product is out of the store.
        val lookedData = detailsSource.getViewedProducts()

        // Each recommendation block becomes a vertical container. Null cards give an empty list,
        // and cards are deduplicated by productId, keeping the first. A null block list yields no
        // containers.
        val recommendations = page.renneMexQlModel.recommendations?.blocks?.map { carousel ->
            RecommendationsData.Container(
                carousel.name,
                ProductListType2.Recommendations,
                WatchedOrientation.VERTICAL,
                carousel.cards?.map { product ->
                    val photo = product.photos.firstOrNull()?.link
                    ProductCardState(
                        product.productId,
                        product.title,
                        product.minSellPrice,
                        product.minFullPrice,
                        product.adult,
                        product.favorite,
                        photo?.high,
                        photo?.low,
                        product.badges.map { ProductCardBadge(it.text, it.id, it.textColor, it.backgroundColor) },
                    )
                }?.distinctBy { it.productId } ?: emptyList(),
            )
        } ?: emptyList()
        // The viewed history becomes one horizontal, untitled container. toInt truncates prices,
        // so 199.9 becomes 199. The adult and favorite flags are false, the same image fills both
        // sizes, and there are no badges. Entries are deduplicated by productId.
        val viewedCarousel = RecommendationsData.Container(
            null,
            ProductListType2.Viewed,
            WatchedOrientation.HORIZONTAL,
            lookedData.map { viewed ->
                ProductCardState(
                    viewed.productId,
                    viewed.title,
                    viewed.sellPrice.toInt(),
                    viewed.fullPrice.toInt(),
                    false,
                    false,
                    viewed.image,
                    viewed.image,
                    emptyList(),
                )
            }.distinctBy { it.productId },
        )
        // The viewed container comes first. Any container with no items is dropped, so an empty
        // history leaves only the recommendation containers.
        val carouselsBlock = RecommendationsData(
            (listOf(viewedCarousel) + recommendations).filter { it.items.isNotEmpty() }
        )

        val rating = page.productAddToCartQlModel.product
        // The stock count sums availableAmount over every sku of the add-to-cart section.
        val ratingBlock = ProductAddToCartData(
            rating.id,
            rating.minSellPrice,
            rating.minFullPrice,
            rating.rating,
            rating.favorite || isFavorite,
            rating.feedbackQuantity,
            rating.ordersQuantity,
            rating.skuList.sumOf { it.availableAmount },
        )

        // The monthly payment is -1 when no installment option exists.
        val installment = mapPaymentBlock(skusProduct).options
            ?.firstOrNull { it.type == PaymentType.INSTALLMENT }
        // Prices come from the price section converted to Double. The image is the first header
        // photo's high link, or an empty string when there are no photos.
        val viewedProduct = LookedData(
            0L,
            productId,
            shortInfo.title,
            price.minSellPrice.toDouble(),
            price.minFullPrice.toDouble(),
            mainInfo.productPhotos.firstOrNull()?.link?.high ?: "",
            mainInfo.rating,
            mainInfo.feedbackQuantity,
            mainInfo.ordersQuantity,
            installment?.paymentPerMonth ?: -1,
            "false",
        )
        // Written only after every block above has been built.
        dataWriter.addViewedProduct(viewedProduct)

        // The fourth block is passed as null; all other blocks are in the order they were built.
        return ProductData(
            mainInfoBlock,
            shortInfoBlock,
            skuBlock,
            null,
            priceBlock,
            badgesBlock,
            paymentBlock,
            reviewsBlock,
            characteristicsBlock,
            descriptionBlock,
            attributesBlock,
            highlightsBlock,
            sellerBlock,
            extraInfoBlock,
            carouselsBlock,
            ratingBlock,
        )
    }
}
