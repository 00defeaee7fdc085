/*
 * Builds the main page from one GraphQL query, optionally tagged with the device's current
 * coordinates, and turns each content item into a HomeBlock. loadMainPage first asks the location
 * source for a position. It adds latitude and longitude only when a position is returned, and then
 * reads the response. Null entries are removed, each remaining item is mapped by the first typed
 * model it carries, and items that map to null are left out.
 */
package mainpage.gateway

import android.net.Uri
import app.cart3.toProduct
import app.graphql.query.MainPageCategoriesQuery
import app.home.blocks.BannerBlock
import app.home.blocks.TalnoTiaOffer
import app.home.blocks.DorraNoBlockModel
import app.home.blocks.DorraNoModel
import app.home.blocks.HomeBlock
import com.apollographql.apollo3.ApolloClient
import location.model.LatLng
import location.domain.CurrentLocationSource
import mapper.toOrder
import mapper.toPoint
import mobile.actions.MobileActionsBlock
import mobile.actions.MobileActionsModel
import ui.mainpage.categories.MainPageCategoriesModel
import ui.mainpage.categories.PromoImageModel

class MainPageGatewayImpl(
    private val client: ApolloClient,
    private val locationProvider: CurrentLocationSource,
) : MainPageGateway {

    override suspend fun loadMainPage(): List<HomeBlock> {
        val query = MainPageCategoriesQuery()
        val request = p9.a_2(client, query)

        // Добавляем координаты только если они есть
        val location: LatLng? = locationProvider.requestLocation()
        // Both values are written as their toString text, so latitude 55.75 becomes 55.75. They
        // are set on the request before the response is read from it on the next step.
        location?.let { point ->
            request.a("latitude", point.latitude.toString())
            request.a("longitude", point.longitude.toString())
        }

        val response = request.b()
        // filterNotNull drops null entries first. Each branch below then returns a block or null,
        // and mapNotNullTo keeps only the non-null results in an ArrayList.
        return response.a().main.content.filterNotNull().mapNotNullTo(ArrayList<HomeBlock>()) { item ->
            val topBannerBlock = item.topBannerBlockQLModel
            val talnoTiaCarousel = item.talnoTiaCarouselOfferQLModel
            val dorraNoBlock = item.dorraNoBlockQLModel
            val carouselOfferBlock = item.carouselOfferQLModel
            val promoImageBlock = item.promoImageBlockQLModel
            val mobileAppActionBlock = item.mobileActionBlockQLModel
            // Branch order sets the priority: an item carrying several models becomes the earliest
            // matching block type.
            when {
                topBannerBlock != null -> {
                    val result = topBannerBlock.content.map { block ->
                        val banner = block.topBannerQLModel
                        // Only the image's high link is used, and its low link is not carried into
                        // the banner.
                        BannerBlock.Banner.TopBanner(
                            id = banner.id.toLong(),
                            description = banner.description,
                            imageUrl = banner.image.photoLinkQLModel.high,
                            link = banner.link,
                        )
                    }
                    BannerBlock(result)
                }

                talnoTiaCarousel != null -> {
                    val category = talnoTiaCarousel.category.categoryQLModel
                    val products = talnoTiaCarousel.products.map {
                        // Every product in the carousel is tagged with the id of the carousel's
                        // category.
                        it.productCardFragment.toProduct(category.id.toLong())
                    }
                    TalnoTiaOffer(
                        id = talnoTiaCarousel.id.toLong(),
                        title = talnoTiaCarousel.title,
                        link = talnoTiaCarousel.talnoTiaLink,
                        category = category.toPoint(),
                        startDate = talnoTiaCarousel.startDate,
                        endDate = talnoTiaCarousel.endDate,
                        buttonText = talnoTiaCarousel.buttonText,
                        products = products,
                    )
                }

                dorraNoBlock != null -> {
                    val result = dorraNoBlock.content.map { block ->
                        val categoryOffer = block.dorraNoQLModel
                        // category is optional here. A missing category or category model gives
                        // DorraNoModel a null category instead of failing.
                        DorraNoModel(
                            id = categoryOffer.id.toLong(),
                            title = categoryOffer.title,
                            category = categoryOffer.category?.categoryQLModel?.toPoint(),
                        )
                    }
                    DorraNoBlockModel(result)
                }

                carouselOfferBlock != null -> {
                    // Carousel offers are converted by toOrder, as in the paged section gateway.
                    carouselOfferBlock.toOrder()
                }

                promoImageBlock != null -> {
                    // Each promo deep link string is parsed into a Uri here, so consumers receive
                    // a parsed link rather than text.
                    val items = promoImageBlock.content.mapTo(ArrayList()) { promo ->
                        PromoImageModel(
                            id = promo.id.toLong(),
                            deeplink = Uri.parse(promo.deepLink),
                            title = promo.title,
                            iconLink = promo.iconLink,
                        )
                    }
                    MainPageCategoriesModel(items)
                }

                mobileAppActionBlock != null -> {
                    // An empty action list yields null through takeIf, so no empty
                    // MobileActionsBlock reaches the page.
                    mobileAppActionBlock.content
                        .takeIf { it.isNotEmpty() }
                        ?.let { actions ->
                            MobileActionsBlock(actions.map { mobileAction ->
                                MobileActionsModel(
                                    id = mobileAction.mobileActionQLModel.id,
                                    title = mobileAction.mobileActionQLModel.title,
                                    deepLink = mobileAction.mobileActionQLModel.deepLink,
                                    description = mobileAction.mobileActionQLModel.actionDescription,
                                    icon = mobileAction.mobileActionQLModel.iconLink,
                                )
                            })
                        }
                }

                else -> null
            }

        }
    }
}
