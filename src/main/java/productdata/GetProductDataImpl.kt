package productdata

import attributes.Attribute
import attributes.AttributesBlock
import badge.Badge
import badge.BadgeTimer
import badge.BadgesBlock
import carousel.CarouselOrientation
import carousel.ProductCarousel
import carousel.ProductCarouselsBlock
import characteristic.Characteristic
import characteristic.CharacteristicValue
import characteristic.CharacteristicValueType
import datasource.PageDataSource
import description.DescriptionBlock
import domain.GetProductData
import product.source.CartRepository
import flowext.awaitFirstOrNull
import highlights.Highlight
import highlights.HighlightsBlock
import maininfo.MainInfoBlock
import mapper.mapCharacteristicProperties
import mapper.mapExtraInfoBlock
import mapper.mapPaymentBlock
import mapper.mapPaymentOption
import paymentoption.PaymentOptionType
import price.PriceBlock
import productcard.CardBadge
import productcard.CarouselSource
import productcard.ProductCard
import product.detail.ProductData
import rating.RatingBlock
import reviews.ReviewPreview
import reviews.ReviewsBlock
import schema.CharacteristicType
import seller.SellerBlock
import sellerinfo.SellerInfo
import shortinfo.ShortInfoBlock
import productsku.SelectedSku
import sku.Sku
import sku.SkuBlock
import specs.CharacteristicsBlock
import tracing.PerformanceTracer
import data.local.products.AddViewedProduct
import data.local.products.ViewedProductsCleaner
import data.local.products.ViewedProductsReader
import viewedmodel.ViewedProduct

/**
 * Builds the product page model from a single page load, the local favorites and the
 * viewed-products history, and records the product as viewed.
 */
class GetProductDataImpl(
    val pageDataSource: PageDataSource,
    val favoritesInteractor: CartRepository,
    val productRepository: ViewedProductsCleaner,
    val detailsSource: ViewedProductsReader,
    val dataWriter: AddViewedProduct,
) : GetProductData {

    override suspend fun invoke(
        productId: Int,
        categoryId: Int?,
        characteristicIds: List<Int>
    ): ProductData {
        // The product is removed from the viewed list here and stored again at the end
        productRepository.database.viewedProductsDao().removeById(productId)

        val trace = PerformanceTracer.start("request_new_product_page_data")
        // The trace is stopped in finally so it ends even when the load throws; the exception
        // still propagates.
        val page = try {
            pageDataSource.load(productId)
        } finally {
            trace.stop()
        }

        // Throws only when the source emits nothing. An emitted empty set just means the product
        // is not a favorite.
        val isFavorite = favoritesInteractor
            .getLocalFavoritesIds()
            .awaitFirstOrNull()
            ?.contains(productId)
            ?: throw Exception("favoritesInteractor.getLocalFavoritesIds() is empty")

        val skusProduct = page.skus.product
        val skus = skusProduct.skus.map { sku ->
            val characteristics = sku.characteristics.map { value ->
                val type = when (value.characteristic.type) {
                    // Every characteristic type other than COLOR and IMAGE is shown as TEXT.
                    CharacteristicType.COLOR -> CharacteristicValueType.COLOR
                    CharacteristicType.IMAGE -> CharacteristicValueType.IMAGE
                    else -> CharacteristicValueType.TEXT
                }
                CharacteristicValue(
                    value.title,
                    value.value,
                    value.id,
                    type,
                    value.photo?.image?.link,
                    value.characteristic.id,
                )
            }
            // A SKU without properties gets an empty list rather than null.
            val characteristicProperties = sku.characteristicProperties?.let { properties ->
                mapCharacteristicProperties(
                    properties.asSequence().map { it.property },
                    sku.characteristics.map { it.characteristic.title }.toSet(),
                )
            } ?: emptyList()
            val paymentOptions = sku.paymentOptions?.map { mapPaymentOption(it) } ?: emptyList()
            Sku(
                sku.id,
                sku.fullPrice,
                sku.sellPrice,
                sku.availableAmount,
                sku.title,
                sku.product.title,
                sku.badge?.text,
                sku.photos.map { it.image.link },
                sku.thumbnails?.map { it.image.link },
                sku.promotion?.let { Badge(it.id, it.text, it.textColor, it.backgroundColor) },
                sku.timer?.let { BadgeTimer(it.text, it.endTime) },
                paymentOptions,
                characteristics,
                characteristicProperties,
            )
        }
        val defaultSkuId = skusProduct.defaultSku?.id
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
                    value.photo?.image?.link,
                    value.characteristic.id,
                )
            }
            Characteristic(characteristic.id, characteristic.title, values)
        }

        // categoryId takes precedence over characteristicIds. If categoryId matches no SKU id,
        // nothing is selected and characteristicIds are not tried.
        var selectedSku: Sku? = when {
            categoryId != null -> skus.firstOrNull { it.id == categoryId }
            characteristicIds.isNotEmpty() -> skus.firstOrNull { sku ->
                sku.characteristics.map { it.id }.containsAll(characteristicIds)
            }
            // A product with exactly one SKU selects it even when nothing was requested, and
            // counts as fully selected.
            skus.size == 1 -> skus.single()
            else -> null
        }
        val isFullySelected = when {
            categoryId != null -> selectedSku != null
            // Must be computed before the filtering below. After filtering, the sizes would match
            // whenever a SKU is found. For example, a SKU with values [1, 2, 3] and requested [1,
            // 2] is found but not fully selected.
            characteristicIds.isNotEmpty() -> selectedSku?.characteristics?.size == characteristicIds.size
            else -> skus.size == 1
        }
        // Only the requested characteristic values stay on the selected SKU
        if (characteristicIds.isNotEmpty()) {
            selectedSku = selectedSku?.let { sku ->
                sku.copy(characteristics = sku.characteristics.filter { characteristicIds.contains(it.id) })
            }
        }
        val selected = selectedSku?.let { SelectedSku(it, it.characteristics, isFullySelected) }
        val skuBlock = SkuBlock(defaultSkuId, characteristicGroups, skus, selected)

        val mainInfo = page.mainInfo.product
        // Favorite if either the page data or the local favorites say so. The seller and rating
        // blocks use the same rule.
        val mainInfoBlock = MainInfoBlock(
            mainInfo.isFavorite || isFavorite,
            mainInfo.photos.map { it.image.link },
            mainInfo.video?.url,
            mainInfo.extraPhotos?.map { it.image.link },
            mainInfo.title,
            mainInfo.rating,
            mainInfo.reviewsAmount,
            mainInfo.ordersAmount,
            null,
            null,
            null,
            null,
        )

        val shortInfo = page.shortInfo.product
        val shortInfoBlock = ShortInfoBlock(
            shortInfo.title,
            shortInfo.rating,
            shortInfo.reviewsAmount,
            shortInfo.ordersAmount,
        )

        val price = page.price.product
        val priceBlock = PriceBlock(price.sellPrice, price.fullPrice)

        val badgesBlock = BadgesBlock(
            page.badges.product.badges.map { Badge(it.id, it.text, it.textColor, it.backgroundColor) }
        )

        val paymentBlock = mapPaymentBlock(skusProduct)

        val reviews = page.reviews
        // The total comes from the rating stats, not from the number of preview items loaded.
        val reviewsCount = reviews.product.ratingStats.sumOf { it.count }
        // Reviews without content are dropped from the previews.
        val reviewPreviews = reviews.items?.mapNotNull { item ->
            item.content?.let { ReviewPreview(it.photo.link, it.text) }
        } ?: emptyList()
        val reviewsBlock = ReviewsBlock(reviewsCount, reviewPreviews)

        // Properties of all SKUs are merged and deduplicated before mapping, so a property shared
        // by several SKUs appears once.
        val characteristicsBlock = CharacteristicsBlock(
            mapCharacteristicProperties(
                skusProduct.skus
                    .asSequence()
                    .map { sku -> sku.characteristicProperties.orEmpty().map { it.property } }
                    .flatten()
                    .distinct(),
                skusProduct.characteristics.map { it.title },
            )
        )

        val description = page.description.product
        // Items are trimmed and joined with newlines, so [" a ", "b"] gives "a\nb". Otherwise a
        // non-blank short description is used, and a fixed text replaces a null or blank one.
        val shortDescription = if (description.descriptionItems.isNotEmpty()) {
            description.descriptionItems.joinToString("\n") { it.trim() }
        } else {
            val text = description.shortDescription
            if (text != null && !text.isBlank()) {
                text
            } else {
                "\u041a\u0440\u0430\u0442\u043a\u043e\u0435 \u043e\u043f\u0438\u0441\u0430\u043d\u0438\u0435 \u043d\u0435 \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d\u043e"
            }
        }
        val descriptionBlock = DescriptionBlock(shortDescription, description.description)

        val attributesBlock = AttributesBlock(
            page.attributes.product.attributes.map { Attribute(it.title, it.value) }
        )

        val highlights = page.highlights
        val highlightsBlock = HighlightsBlock(
            highlights.product.summary?.count,
            highlights.items?.mapNotNull { item ->
                item?.let { Highlight(it.title, it.subtitle, it.image) }
            } ?: emptyList(),
        )

        val seller = page.seller.product
        // Only the first level and the first avatar are used; an empty list leaves them null.
        val sellerLevel = seller.levels.firstOrNull()
        val sellerAvatar = seller.avatars.firstOrNull()?.image
        val details = seller.details
        // Missing seller details fall back to 0, 0.0 or an empty link, so the block is always
        // built.
        val sellerBlock = SellerBlock(
            details?.id ?: 0,
            details?.orders?.amount ?: 0,
            details?.description,
            details?.banner?.link,
            details?.link ?: "",
            details?.rating ?: 0.0,
            details?.reviewsAmount ?: 0,
            SellerInfo(
                seller.title,
                seller.rating,
                seller.reviewsAmount,
                seller.isFavorite || isFavorite,
                sellerAvatar?.highQuality,
                sellerAvatar?.lowQuality,
                sellerLevel?.current,
                sellerLevel?.max,
            ),
        )

        val extraInfoBlock = mapExtraInfoBlock(page.extraInfo)

        // Read after the removal at the start and before the write at the end, so the current
        // product never shows in its own viewed carousel.
        val lookedData = detailsSource.getAll()

        // Products are deduplicated by id within each carousel, keeping the first occurrence.
        val recommendations = page.recommendations.content?.carousels?.map { carousel ->
            ProductCarousel(
                carousel.title,
                CarouselSource.Recommendations,
                CarouselOrientation.VERTICAL,
                carousel.products?.map { product ->
                    val photo = product.photos.firstOrNull()?.image
                    ProductCard(
                        product.productId,
                        product.title,
                        product.sellPrice,
                        product.fullPrice,
                        product.isAdult,
                        product.isFavorite,
                        photo?.highQuality,
                        photo?.lowQuality,
                        product.badges.map { CardBadge(it.textColor, it.id, it.backgroundColor, it.text) },
                    )
                }?.distinctBy { it.productId } ?: emptyList(),
            )
        } ?: emptyList()
        // Stored prices are truncated toward zero, so 199.99 becomes 199. The same photo fills
        // both quality slots.
        val viewedCarousel = ProductCarousel(
            null,
            CarouselSource.Viewed,
            CarouselOrientation.HORIZONTAL,
            lookedData.map { viewed ->
                ProductCard(
                    viewed.productId,
                    viewed.title,
                    viewed.sellPrice.toInt(),
                    viewed.fullPrice.toInt(),
                    false,
                    false,
                    viewed.photo,
                    viewed.photo,
                    emptyList(),
                )
            }.distinctBy { it.productId },
        )
        // The viewed carousel always comes first, and carousels with no products are dropped.
        val carouselsBlock = ProductCarouselsBlock(
            (listOf(viewedCarousel) + recommendations).filter { it.products.isNotEmpty() }
        )

        val rating = page.rating.product
        val ratingBlock = RatingBlock(
            rating.id,
            rating.productsCount,
            rating.followersCount,
            rating.rating,
            rating.isFavorite || isFavorite,
            rating.reviewsAmount,
            rating.ordersAmount,
            rating.ratingStats.sumOf { it.count },
        )

        // Months is -1 when no installment option exists.
        val installment = mapPaymentBlock(skusProduct).paymentOptions
            ?.firstOrNull { it.type == PaymentOptionType.INSTALLMENT }
        val viewedProduct = ViewedProduct(
            0L,
            productId,
            shortInfo.title,
            price.sellPrice.toDouble(),
            price.fullPrice.toDouble(),
            mainInfo.photos.firstOrNull()?.image?.link ?: "",
            mainInfo.rating,
            mainInfo.reviewsAmount,
            mainInfo.ordersAmount,
            installment?.months ?: -1,
            "false",
        )
        // This runs only after every block above is built. If any earlier step throws, the product
        // stays removed from the viewed list and is not stored again.
        dataWriter(viewedProduct)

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
