/*
 * Describes a variable-free GraphQL request for main-page content and the typed tree its response
 * is read into. Its c method writes nothing, and MainAdapter reads the response into Data. Data
 * holds Main, which holds a list of nullable Content entries. Each Content pairs __typename with
 * eight nullable fragment models, one for each top-level spread in the operation text. All
 * instances of the query are equal, and the response classes compare by value over every field.
 */
package app.graphql.query

import app.data.suggestions.MainAdapter
import app.graphql.model.BannerBlockQLModel
import app.graphql.model.CarouselOfferQLModel
import app.graphql.model.ImageOfferBlockQLModel
import app.graphql.model.MobileActionBlockQLModel
import app.graphql.model.PromoImageBlockQLModel
import app.graphql.model.TalnoTiaCarouselOfferQLModel
import app.graphql.model.TopBannerBlockQLModel
import app.graphql.model.DorraNoBlockQLModel
import java.util.ArrayList
import q9.b0_2
import q9.m_2
import q9.x_2
import q9.y_2
import u9.f_2

/**
 * Takes no constructor arguments, so every instance describes the same request.
 */
class MainPageCategoriesQuery() : b0_2<MainPageCategoriesQuery.Data> {
  /**
   * Constant string, the same for all instances, like equals and hashCode below.
   */
  override fun id(): String = "f6266d3182a1e3567c73c5cb4f260f2ea20efc41e0349590c6d4d4b87f2586fe"

  // GraphQL document of this query
  override fun b(): String = OPERATION_DOCUMENT

  /**
   * Matches the operation name in OPERATION_DOCUMENT, query MainPageCategoriesQuery.
   */
  override fun name(): String = OPERATION_NAME

  // Object adapter that reads the response into Data
  override fun a(): x_2<Data> = x_2(MainAdapter, false)

  // The query has no variables to write
  override fun c(writer: f_2, customScalarAdapters: m_2) {
  }

  /**
   * The query holds no state, so any two instances are equal. An identity check would not change
   * the result.
   */
  override fun equals(other: Any?): Boolean = other is MainPageCategoriesQuery

  /**
   * Hashes the class object, so every instance shares one hash, consistent with equals returning
   * true for any MainPageCategoriesQuery.
   */
  override fun hashCode(): Int = MainPageCategoriesQuery::class.hashCode()

  /**
   * In addition to the aliases noted below, actionDescription renames description in
   * MobileActionQLModel. previewLink and imageLink are both needed because photos selects link
   * twice with different trans arguments, which GraphQL allows only under distinct aliases. Some
   * nested selections, such as content in PromoImageBlockQLModel and photos in
   * ProductCardFragment, omit __typename, so their readers get no type name there.
   */
  companion object {
    // The content type is fixed to MOBILE inside the text, not passed as a variable. Aliases such
    // as deeplink, talnoTiaLink, previewLink and imageLink rename fields in the response, so the
    // adapters must read those names rather than link. Each top-level fragment spread fills one
    // nullable field of Content.
    private const val OPERATION_DOCUMENT: String = "query MainPageCategoriesQuery { main { content(type: MOBILE) { __typename ...TopBannerBlockQLModel ...TalnoTiaCarouselOfferQLModel ...CarouselOfferQLModel ...ImageOfferBlockQLModel ...BannerBlockQLModel ...DorraNoBlockQLModel ...PromoImageBlockQLModel ...MobileActionBlockQLModel } } }  fragment PhotoLinkQLModel on PhotoLink { high low }  fragment TopBannerQLModel on TopBanner { id link title description image { __typename ...PhotoLinkQLModel } }  fragment TopBannerBlockQLModel on BannerBlock { content { __typename ...TopBannerQLModel } }  fragment CategoryQLModel on Category { id title }  fragment bottomTextBadgeFragment on BottomTextBadge { id backgroundColor description link text textColor }  fragment uzumInstallmentTitleBadge on UzumInstallmentTitleBadge { id backgroundColor text textColor }  fragment ProductOfferFragment on ProductOffer { due icon image { __typename ...PhotoLinkQLModel } text textColor }  fragment ProductCardFragment on CatalogCard { productId adult badges { __typename ...bottomTextBadgeFragment ...uzumInstallmentTitleBadge } favorite minFullPrice minSellPrice ordersQuantity photos { previewLink: link(trans: PRODUCT_240) { low } imageLink: link(trans: PRODUCT_540) { high } } rating title offer { __typename ...ProductOfferFragment } }  fragment TalnoTiaCarouselOfferQLModel on TalnoTiaCarouselOffer { id title startDate endDate buttonText talnoTiaLink: link category { __typename ...CategoryQLModel } products { __typename ...ProductCardFragment } }  fragment CarouselOfferQLModel on CarouselOffer { id title description deeplink: link category { __typename ...CategoryQLModel } products { __typename ...ProductCardFragment } }  fragment ImageOfferBlockQLModel on ImageOffer { id title deeplink: link category { __typename ...CategoryQLModel } products { __typename ...ProductCardFragment } image { __typename ...PhotoLinkQLModel } }  fragment BannerBlockQLModel on InlineBanner { image { __typename ...PhotoLinkQLModel } id title link description }  fragment DorraNoQLModel on DorraNo { id title category { __typename ...CategoryQLModel } }  fragment DorraNoBlockQLModel on DorraNoBlock { content { __typename ...DorraNoQLModel } }  fragment PromoImageBlockQLModel on PromoImageBlock { content { id iconLink deepLink title } }  fragment MobileActionQLModel on MobileAction { id title deepLink actionDescription: description iconLink }  fragment MobileActionBlockQLModel on MobileActionBlock { content { __typename ...MobileActionQLModel } }"

    private const val OPERATION_NAME: String = "MainPageCategoriesQuery"
  }

  /**
   * Root of the response; main is declared non-null.
   */
  class Data(val main: Main) : y_2.a_2 {
    override fun toString(): String = "Data(main=$main)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Data &&
          this.main == other.main
    }

    override fun hashCode(): Int = main.hashCode()
  }

  /**
   * Accepts an ArrayList but exposes it as a read-only List. The same instance is kept, so changes
   * made through the original ArrayList reference show up in content.
   */
  class Main(content: ArrayList<Content?>) {
    val content: List<Content?> = content

    override fun toString(): String = "Main(content=$content)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Main &&
          this.content == other.content
    }

    /**
     * List equality and hashing follow element order, so the same entries in a different order
     * compare unequal.
     */
    override fun hashCode(): Int = content.hashCode()
  }

  /**
   * __typename is always set. Of the eight fragment fields, only those whose type condition
   * matches __typename carry data.
   */
  class Content(
    val __typename: String,
    val topBannerBlockQLModel: TopBannerBlockQLModel?,
    val talnoTiaCarouselOfferQLModel: TalnoTiaCarouselOfferQLModel?,
    val carouselOfferQLModel: CarouselOfferQLModel?,
    val imageOfferBlockQLModel: ImageOfferBlockQLModel?,
    val bannerBlockQLModel: BannerBlockQLModel?,
    val dorraNoBlockQLModel: DorraNoBlockQLModel?,
    val promoImageBlockQLModel: PromoImageBlockQLModel?,
    val mobileActionBlockQLModel: MobileActionBlockQLModel?
  ) {
    override fun toString(): String = "Content(__typename=$__typename, topBannerBlockQLModel=$topBannerBlockQLModel, talnoTiaCarouselOfferQLModel=$talnoTiaCarouselOfferQLModel, carouselOfferQLModel=$carouselOfferQLModel, imageOfferBlockQLModel=$imageOfferBlockQLModel, bannerBlockQLModel=$bannerBlockQLModel, dorraNoBlockQLModel=$dorraNoBlockQLModel, promoImageBlockQLModel=$promoImageBlockQLModel, mobileActionBlockQLModel=$mobileActionBlockQLModel)"

    /**
     * Compares all nine fields, so two entries with the same __typename but different fragment
     * data are unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Content &&
          this.__typename == other.__typename &&
          this.topBannerBlockQLModel == other.topBannerBlockQLModel &&
          this.talnoTiaCarouselOfferQLModel == other.talnoTiaCarouselOfferQLModel &&
          this.carouselOfferQLModel == other.carouselOfferQLModel &&
          this.imageOfferBlockQLModel == other.imageOfferBlockQLModel &&
          this.bannerBlockQLModel == other.bannerBlockQLModel &&
          this.dorraNoBlockQLModel == other.dorraNoBlockQLModel &&
          this.promoImageBlockQLModel == other.promoImageBlockQLModel &&
          this.mobileActionBlockQLModel == other.mobileActionBlockQLModel
    }

    /**
     * Uses the same fold with multiplier 31, and nulls add 0. Example: with typename hash h and
     * only carouselOfferQLModel set, with hash c (third of the eight), the result is h*31^8 +
     * c*31^5.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (topBannerBlockQLModel?.hashCode() ?: 0)
      result = result * 31 + (talnoTiaCarouselOfferQLModel?.hashCode() ?: 0)
      result = result * 31 + (carouselOfferQLModel?.hashCode() ?: 0)
      result = result * 31 + (imageOfferBlockQLModel?.hashCode() ?: 0)
      result = result * 31 + (bannerBlockQLModel?.hashCode() ?: 0)
      result = result * 31 + (dorraNoBlockQLModel?.hashCode() ?: 0)
      result = result * 31 + (promoImageBlockQLModel?.hashCode() ?: 0)
      result = result * 31 + (mobileActionBlockQLModel?.hashCode() ?: 0)
      return result
    }
  }
}
