package mapper

import app.graphql.mapper.toProduct
import app.graphql.model.CarouselOfferQLModel
import app.graphql.model.CategoryQLModel
import app.home.blocks.CarouselOffer
import app.home.blocks.Category

internal fun CarouselOfferQLModel.toOrder(): CarouselOffer {

    return CarouselOffer(
        id = id,
        title = title,
        description = description,
        link = deeplink,
        category = category.categoryFragment.toPoint(),
        products = products.map {
            // Every product gets the carousel's own category id, not one from its card.
            it.productCardFragment.toProduct(
                selectedCategoryId = category.categoryFragment.id
            )
        }
    )
}

/**
 * Only id and title are carried over.
 */
internal fun CategoryQLModel.toPoint(): Category {
    return Category(id = id, title = title)
}
