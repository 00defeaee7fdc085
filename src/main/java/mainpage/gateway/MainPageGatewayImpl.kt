package mainpage.gateway

import android.net.Uri
import app.cart3.CartCharacteristic
import app.graphql.query.MainPageCategoriesQuery
import app.home.blocks.BannerBlock
import app.home.blocks.TalnoTiaOffer
import app.home.blocks.DorraNoBlockModel
import app.home.blocks.DorraNoModel
import geo.GeoPoint
import links.LinkMapper
import location.domain.CurrentLocationSource
import mapper.toOrder
import mapper.toPoint
import mobile.actions.MobileActionsBlock
import mobile.actions.MobileActionsModel
import sections.SectionMapper
import ui.mainpage.categories.MainPageCategoriesModel
import ui.mainpage.categories.PromoImageModel
import java.io.Serializable

class MainPageGatewayImpl(
    private val client: p9.b_2,
    private val linkMapper: LinkMapper,
    private val sectionMapper: SectionMapper,
    private val locationProvider: CurrentLocationSource,
) : MainPageGateway {

    /**
     * The result is an ArrayList of block models in the order the response lists them. It can be
     * empty.
     */
    override suspend fun loadMainPage(): Serializable {
        val query = MainPageCategoriesQuery()
        val request = p9.a_2(client, query)

        // Добавляем координаты только если они есть
        val location: GeoPoint? = locationProvider.requestLocation()
        location?.let { point ->
            request.a("latitude", point.latitude.toString())
            request.a("longitude", point.longitude.toString())
        }

        val response = request.b()
        // mapNotNullTo drops every item for which the when yields null, so unknown or empty blocks
        // never reach the list.
        return response.a().main.content.mapNotNullTo(ArrayList<Any>()) { item ->
            val topBannerBlock = item.topBannerBlockQLModel
            val talnoTiaCarousel = item.talnoTiaCarouselOfferQLModel
            val dorraNoBlock = item.dorraNoBlockQLModel
            val carouselOfferBlock = item.carouselOfferQLModel
            val promoImageBlock = item.promoImageBlockQLModel
            val mobileAppActionBlock = item.mobileActionBlockQLModel
            // Branches are checked top to bottom. If an item carries several block fields, only
            // the first non-null one is mapped. An item with none is dropped.
            when {
                topBannerBlock != null -> {
                    val result = topBannerBlock.content.map { block ->
                        val banner = block.topBannerQLModel
                        // Only the high-resolution image link is kept for top banners.
                        BannerBlock.Banner.TopBanner(
                            id = banner.id,
                            description = banner.description,
                            imageUrl = banner.image.photoLinkModel.high,
                            link = banner.link,
                        )
                    }
                    BannerBlock(result)
                }

                talnoTiaCarousel != null -> {
                    val category = talnoTiaCarousel.category.categoryQLModel
                    val products = talnoTiaCarousel.products.map {
                        // Every product is tied to the carousel's category id, not to an id of its
                        // own.
                        CartCharacteristic.toCartItem(it.productCardFragment, category.id)
                    }
                    TalnoTiaOffer(
                        id = talnoTiaCarousel.id,
                        title = talnoTiaCarousel.title,
                        deeplink = talnoTiaCarousel.talnoTiaLink,
                        category = category.toPoint(),
                        startTime = talnoTiaCarousel.startDate,
                        endTime = talnoTiaCarousel.endDate,
                        viewAllText = talnoTiaCarousel.buttonText,
                        products = products,
                    )
                }

                dorraNoBlock != null -> {
                    val result = dorraNoBlock.content.map { block ->
                        val categoryOffer = block.dorraNo
                        // category stays null when the offer has no category or that category has
                        // no model.
                        DorraNoModel(
                            id = categoryOffer.id,
                            name = categoryOffer.title,
                            category = categoryOffer.category?.categoryModel?.toPoint(),
                        )
                    }
                    DorraNoBlockModel(result)
                }

                carouselOfferBlock != null -> {
                    // Carousels go through the shared toOrder mapping, the same as on vertical
                    // offer pages.
                    carouselOfferBlock.toOrder()
                }

                promoImageBlock != null -> {
                    // Uri.parse does not validate, so a malformed deepLink still yields a Uri.
                    val items = promoImageBlock.content.map { promo ->
                        PromoImageModel(
                            id = promo.id,
                            link = Uri.parse(promo.deepLink),
                            title = promo.title,
                            image = promo.iconLink,
                        )
                    }
                    MainPageCategoriesModel(items)
                }

                mobileAppActionBlock != null -> {
                    // An empty action list yields null, so the block is dropped instead of being
                    // shown empty.
                    mobileAppActionBlock.content
                        .takeIf { it.isNotEmpty() }
                        ?.let { actions ->
                            MobileActionsBlock(actions.map { mobileAction ->
                                MobileActionsModel(
                                    id = mobileAction.mobileAction.id,
                                    title = mobileAction.mobileAction.title,
                                    deeplink = mobileAction.mobileAction.deepLink,
                                    description = mobileAction.mobileAction.actionDescription,
                                    icon = mobileAction.mobileAction.iconLink,
                                )
                            })
                        }
                }

                else -> null
            }

        }
    }
}
