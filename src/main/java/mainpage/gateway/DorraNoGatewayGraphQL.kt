/*
 * Fetches one page of a section's content with an Apollo GraphQL query and turns each returned
 * item into a HomeBlock. The constructor fixes the section and the shop. loadPage only supplies
 * the offset, so the caller drives paging. Each item is mapped by whichever typed model it
 * carries, and items that carry none are dropped.
 */
package mainpage.gateway

import app.cart3.toProduct
import app.graphql.query.DorraNoPagingQuery
import app.home.blocks.CardBlock
import app.home.blocks.HomeBlock
import app.home.blocks.ImageOffer
import app.home.blocks.InlineBanner
import app.home.blocks.PhotoLink
import com.apollographql.apollo3.ApolloClient
import mapper.toOrder
import mapper.toPoint

class DorraNoGatewayGraphQL(
    private val client: ApolloClient,
    private val sectionId: Int,
    private val shopId: Long,
) : DorraNoGateway {

    override suspend fun loadPage(offset: Int): List<HomeBlock> {
        // sectionId is sent as the offer id and offset as the content offset, so each call reads
        // the same section from a different position.
        val query = DorraNoPagingQuery(dorraNoOfferId = sectionId, contentOffset = offset)
        val response = p9.a_2(client, query).b()
        return response.a().dorraNo.dorraNoElementQLModel.content.mapNotNullTo(ArrayList<HomeBlock>()) { item ->
            val imageOfferBlock = item.imageOfferBlockQLModel
            val carouselOfferBlock = item.carouselOfferQLModel
            val inlineBanner = item.inlineBannerQLModel
            val cardBlock = item.cardBlockGraphQLModel
            // The checks run in this order, so if an item carried several models the earlier
            // branch wins. An item with none yields null, and mapNotNullTo leaves it out of the
            // list.
            when {
                imageOfferBlock != null -> {
                    ImageOffer(
                        id = imageOfferBlock.id.toLong(),
                        name = imageOfferBlock.title,
                        link = imageOfferBlock.deeplink,
                        products = imageOfferBlock.products.map {
                            // Products in an image offer take the block's own category id, unlike
                            // card block products below.
                            it.productCardFragment.toProduct(imageOfferBlock.category.categoryQLModel.id.toLong())
                        },
                        category = imageOfferBlock.category.categoryQLModel.toPoint(),
                        photoLinkModel = with(imageOfferBlock.image.photoLinkQLModel) {
                            PhotoLink(high, low)
                        },
                    )
                }

                carouselOfferBlock != null -> {
                    carouselOfferBlock.toOrder()
                }

                inlineBanner != null -> {
                    InlineBanner(
                        id = inlineBanner.id.toLong(),
                        title = inlineBanner.title,
                        description = inlineBanner.description,
                        link = inlineBanner.link,
                        image = with(inlineBanner.image.photoLinkQLModel) {
                            PhotoLink(high, low)
                        },
                    )
                }

                cardBlock != null -> {
                    CardBlock(cardBlock.content.map {
                        // Card block products are given the constructor's shopId rather than a
                        // category id.
                        it.productCardFragment.toProduct(shopId)
                    })
                }

                else -> null
            }
        }

    }
}
