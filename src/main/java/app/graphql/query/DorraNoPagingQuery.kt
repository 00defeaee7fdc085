/*
 * Describes a paged GraphQL query for one DorraNo block: it carries the offer id and content
 * offset as variables, supplies the query text and a fixed id string, and passes the writing of
 * its variables to OperationSerializer. The response is read through DorraNoAdapter into Data,
 * whose DorraNo holds the typename and the DorraNoElementQLModel fragment. Equality and hashing
 * cover all three variable values.
 */
package app.graphql.query

import app.data.suggestions.OperationSerializer
import app.data.suggestions.DorraNoAdapter
import app.graphql.model.DorraNoElementQLModel
import q9.b0_2
import q9.m_2
import q9.x_2
import q9.y_2
import u9.f_2

class DorraNoPagingQuery(
    val dorraNoOfferId: Int,
    val contentOffset: Int,
) : b0_2<DorraNoPagingQuery.Data> {
    /**
     * Fixed at 2 rather than taken from the caller, yet sent as the \$contentRowWidth variable and
     * counted in toString, equals and hashCode.
     */
    val contentRowWidth: Int = 2

    override fun a(): x_2<Data> = x_2(DorraNoAdapter, false)

    /**
     * Only the DorraNoElementQLModel fragment reads the paging variables: content(offset,
     * rowWidth) gets \$contentOffset and \$contentRowWidth, while \$dorraNoOfferId goes to offerId
     * with displayType fixed to MOBILE; each content item is resolved through one of four
     * fragments.
     */
    override fun b(): String =
        "query DorraNoPagingQuery(\$dorraNoOfferId: Int!, \$contentOffset: Int!, \$contentRowWidth: Int!) { dorraNo(displayType: MOBILE, offerId: \$dorraNoOfferId) { __typename ...DorraNoElementQLModel } }  fragment CategoryQLModel on Category { id title }  fragment bottomTextBadgeFragment on BottomTextBadge { id backgroundColor description link text textColor }  fragment uzumInstallmentTitleBadge on UzumInstallmentTitleBadge { id backgroundColor text textColor }  fragment PhotoLinkQLModel on PhotoLink { high low }  fragment ProductOfferFragment on ProductOffer { due icon image { __typename ...PhotoLinkQLModel } text textColor }  fragment ProductCardFragment on CatalogCard { productId adult badges { __typename ...bottomTextBadgeFragment ...uzumInstallmentTitleBadge } favorite minFullPrice minSellPrice ordersQuantity photos { previewLink: link(trans: PRODUCT_240) { low } imageLink: link(trans: PRODUCT_540) { high } } rating title offer { __typename ...ProductOfferFragment } }  fragment CarouselOfferQLModel on CarouselOffer { id title description deeplink: link category { __typename ...CategoryQLModel } products { __typename ...ProductCardFragment } }  fragment InlineBannerQLModel on InlineBanner { id title description link image { __typename ...PhotoLinkQLModel } }  fragment ImageOfferBlockQLModel on ImageOffer { id title deeplink: link category { __typename ...CategoryQLModel } products { __typename ...ProductCardFragment } image { __typename ...PhotoLinkQLModel } }  fragment CardBlockGraphQLModel on CardBlock { content { __typename ...ProductCardFragment } }  fragment DorraNoElementQLModel on DorraNo { id title category { __typename ...CategoryQLModel } content(offset: \$contentOffset, rowWidth: \$contentRowWidth) { __typename ...CarouselOfferQLModel ...InlineBannerQLModel ...ImageOfferBlockQLModel ...CardBlockGraphQLModel } }"

    override fun name(): String = "DorraNoPagingQuery"

    /**
     * Variable writing is passed to OperationSerializer together with the writer, the custom
     * scalar adapters and this query.
     */
    override fun c(
        writer: f_2,
        customScalarAdapters: m_2,
    ) = OperationSerializer.serialize(writer, customScalarAdapters, this)

    override fun toString(): String =
        "DorraNoPagingQuery(dorraNoOfferId=$dorraNoOfferId, contentOffset=$contentOffset, contentRowWidth=$contentRowWidth)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DorraNoPagingQuery) return false
        if (dorraNoOfferId != other.dorraNoOfferId) return false
        if (contentOffset != other.contentOffset) return false
        if (contentRowWidth != other.contentRowWidth) return false
        return true
    }

    /**
     * Fields are combined in declaration order with factor 31; for offer id 5 and offset 10 this
     * gives 5, then 31*5+10=165, then 31*165+2=5117.
     */
    override fun hashCode(): Int {
        var result = dorraNoOfferId
        result = 31 * result + contentOffset
        result = 31 * result + contentRowWidth
        return result
    }

    override fun id(): String = "be7c920fa9fb1f39b4ab873128ff3a58eb1adf3f8e2da636a822f4aef8a1275f"

    data class Data(val dorraNo: DorraNo) : y_2.a_2

    /**
     * The explicit equals and hashCode compare the typename first and then the fragment model,
     * combining the two hashes with factor 31.
     */
    data class DorraNo(val __typename: String, val dorraNoElementQLModel: DorraNoElementQLModel) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DorraNo) return false
            if (__typename != other.__typename) return false
            if (dorraNoElementQLModel != other.dorraNoElementQLModel) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + dorraNoElementQLModel.hashCode()
            return result
        }
    }
}
