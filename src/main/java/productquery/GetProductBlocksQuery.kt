/*
 * Describes one GraphQL operation that fetches a product page by numeric id. b supplies the query
 * text and c writes its single variable. a returns an x_2<Data> built from ProductPageQueryAdapter
 * and false, and id and name return fixed strings. The result is Data holding a ProductPage whose
 * fields line up one-to-one with the fragments spread in the query.
 */
package productquery

import motivation.graphql.ProductMotivationQlModel
import price.ProductPriceQlModel
import app.graphql.adapters.ProductAddToCartQlModel
import app.graphql.adapters.ProductBadgesQlModel
import app.graphql.adapters.ProductDescriptionQlModel
import app.graphql.adapters.ProductDescriptionSpecificQlModel
import app.graphql.adapters.ProductHeaderQlModel
import app.graphql.adapters.ProductHinterQlModel
import app.graphql.adapters.ProductRelatedQlModel
import app.graphql.adapters.ProductShopQlModel
import app.graphql.adapters.ProductShortInfoQlModel
import app.graphql.adapters.SolroZaQlModel
import app.graphql.adapters.RenneMexQlModel
import q9.b0_2
import q9.c_2
import q9.m_2
import q9.x_2
import q9.y_2
import app.data.suggestions.ProductPageQueryAdapter
import graphql.adapter.ProductReviewsQlModel
import u9.f_2

/**
 * As a data class, two queries with the same productId are equal and hash alike.
 */
data class GetProductBlocksQuery(
    val productId: Int
) : b0_2<GetProductBlocksQuery.Data> {

    override fun a(): x_2<Data> = x_2(ProductPageQueryAdapter, false)

    /**
     * Returned unchanged on every call; no code here derives it from the text in b().
     */
    override fun id() = "54a6d80270aeb30621cd7deb06d85fc92c9a10ebe810ac2e6c4b780fb7812b58"

    /**
     * Declares one required variable, $productId of type Int!, and selects productPage with
     * __typename plus fourteen fragment spreads, all on ProductPage. Several fragments overlap,
     * such as title, rating and feedbackQuantity. Image links are requested at fixed trans sizes
     * PRODUCT_240, PRODUCT_480, PRODUCT_540 and PRODUCT_800. ProductReviewsQlModel asks only for
     * feedbacks page 0 with size 20, so this query requests just that first page of reviews.
     */
    override fun b() = "query GetProductBlocksQuery(\$productId: Int!) { productPage(id: \$productId) { __typename ...ProductHeaderQlModel ...ProductShortInfoQlModel ...SolroZaQlModel ...ProductHinterQlModel ...ProductPriceQlModel ...ProductBadgesQlModel ...ProductMotivationQlModel ...ProductDescriptionQlModel ...ProductDescriptionSpecificQlModel ...ProductRelatedQlModel ...ProductShopQlModel ...ProductReviewsQlModel ...RenneMexQlModel ...ProductAddToCartQlModel } }  fragment ProductHeaderQlModel on ProductPage { product { title favorite video { url } productPhotos: photos { link(trans: PRODUCT_800) { high } } productPhotos360: photo360 { link(trans: PRODUCT_800) { high } } rating feedbackQuantity ordersQuantity } }  fragment ProductShortInfoQlModel on ProductPage { product { title rating ordersQuantity feedbackQuantity } }  fragment SolroZaQlModel on ProductPage { product { id title category { id } characteristics { id title values { id title value photo { link(trans: PRODUCT_240) { high } } characteristic { id type } } } skuList { id skuTitle sellPrice fullPrice availableAmount product { title } video { url } skuPhotos: photos { key link(trans: PRODUCT_800) { high } } skuPhotos360: photo360 { link(trans: PRODUCT_800) { high } } characteristicValues { id title value photo { link(trans: PRODUCT_240) { high } } characteristic { id type title } } paymentOptions { id type active paymentPerMonth } properties { filter { description title } description name } discountBadge { id text textColor backgroundColor } discountTimer { endDate textColor } } } }  fragment ProductHinterQlModel on ProductPage { product { title productPhotos: photos { link(trans: PRODUCT_800) { high } } } }  fragment ProductPriceQlModel on ProductPage { product { minFullPrice minSellPrice } }  fragment ProductBadgesQlModel on ProductPage { product { badges { id text textColor backgroundColor } } }  fragment ProductMotivationQlModel on ProductPage { product { skuList { availableAmount } } actions { __typename ... on MotivationAction { image { high } text } } }  fragment ProductDescriptionQlModel on ProductPage { product { attributes description shortDescription } }  fragment ProductDescriptionSpecificQlModel on ProductPage { product { comments { type value } } }  fragment ProductRelatedQlModel on ProductPage { product { category { id } } related { title subtitle link } }  fragment ProductShopQlModel on ProductPage { product { title rating feedbackQuantity ordersQuantity favorite photos { link(trans: PRODUCT_480) { low high } } skuList { sellPrice fullPrice } shop { id url avatar { high } title rating feedbackQuantity seller { accountId } } } }  fragment ProductReviewsQlModel on ProductPage { product { feedbackQuantity } feedbacks(page: 0, size: 20) { id anonymous customerName dateCreated datePublished rating content photos { link(trans: PRODUCT_240) { low high } } reply { shop { id } } sku { id } } }  fragment RenneMexQlModel on ProductPage { recommendations { blocks { name cards { adult badges { backgroundColor id text textColor } favorite minFullPrice minSellPrice photos { link(trans: PRODUCT_540) { low high } } productId title } } } }  fragment ProductAddToCartQlModel on ProductPage { product { id rating favorite feedbackQuantity ordersQuantity minSellPrice minFullPrice skuList { availableAmount } } }"

    /**
     * Matches the operation name declared in the text from b().
     */
    override fun name() = "GetProductBlocksQuery"

    override fun c(writer: f_2, customScalarAdapters: m_2) {

        // The key written here equals the variable name $productId declared in b(); its value
        // follows through c_2.b.b together with customScalarAdapters.
        writer.i1("productId")
        c_2.b.b(writer, customScalarAdapters, productId)
    }

    /**
     * Holds only productPage, so every selected fragment is reached through it.
     */
    data class Data(
        val productPage: ProductPage,
    ) : y_2.a_2

    /**
     * Besides __typename, one field for each fragment spread in b(), in the same order; every
     * field is declared non-null.
     */
    data class ProductPage(
        val __typename: String,
        val productHeaderQlModel: ProductHeaderQlModel,
        val productShortInfoQlModel: ProductShortInfoQlModel,
        val solroZaQlModel: SolroZaQlModel,
        val productHinterQlModel: ProductHinterQlModel,
        val productPriceQlModel: ProductPriceQlModel,
        val productBadgesQlModel: ProductBadgesQlModel,
        val productMotivationQlModel: ProductMotivationQlModel,
        val productDescriptionQlModel: ProductDescriptionQlModel,
        val productDescriptionSpecificQlModel: ProductDescriptionSpecificQlModel,
        val productRelatedQlModel: ProductRelatedQlModel,
        val productShopQlModel: ProductShopQlModel,
        val productReviewsQlModel: ProductReviewsQlModel,
        val renneMexQlModel: RenneMexQlModel,
        val productAddToCartQlModel: ProductAddToCartQlModel
    )
}
