/*
 * Maps GraphQL carousel and category models into home block models.
 */
package mapper

import app.cart3.toProduct
import app.graphql.model.CarouselOfferQLModel
import app.graphql.model.CategoryQLModel
import app.home.blocks.CarouselOffer
import app.home.blocks.Category

internal fun CarouselOfferQLModel.toOrder(): CarouselOffer {

    return CarouselOffer(
        id = id.toLong(),
        title = title,
        description = description,
        link = deeplink,
        category = category.categoryQLModel.toPoint(),
        products = products.map {
            // Each product is converted with the carousel category's id as extra, so every product
            // in one carousel carries the same value. The category itself goes through toPoint.
            it.productCardFragment.toProduct(
                extra = category.categoryQLModel.id.toLong()
            )
        }
    )
}

internal fun CategoryQLModel.toPoint(): Category {
    return Category(id = id.toLong(), title = title)
}
