/*
 * Reads and writes the productPage object of the product blocks query as a __typename plus
 * fourteen fragment models, each owned by its own adapter. Method a loops for __typename, then
 * calls o() followed by one fragment adapter per fragment, in a fixed order, all on the same
 * reader. Method b writes __typename under its name and then each fragment in that same order.
 * Some adapters take customScalarAdapters itself and others its adapters property, so each call
 * must keep the argument it has now. ProductPageQueryAdapter reaches this adapter through c_2.c
 * with true.
 */
package app.data.suggestions

import app.graphql.adapters.AddToCartAdapter
import app.graphql.adapters.DetailedProductQueryAdapter
import app.graphql.adapters.ProductAdapter
import app.graphql.adapters.ProductAdapter4
import app.graphql.adapters.ProductDescriptionQueryAdapter
import app.graphql.adapters.ProductQueryAdapter
import app.graphql.adapters.ProductQueryAdapter2
import app.graphql.adapters.ProductRelatedQueryAdapter
import app.graphql.adapters.ProductSummaryQueryAdapter
import app.graphql.adapters.RecommendationsAdapter
import app.graphql.adapters.RecommendationsQueryAdapter
import productquery.GetProductBlocksQuery as ProductBlocksQuery
import graphql.adapter.ProductReviewsAdapter
import motivation.graphql.ProductMotivationModelAdapter
import price.ProductPriceQlModelAdapter
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object ProductPageFieldsAdapter : a_2<ProductBlocksQuery.ProductPage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun a(reader: e_2, customScalarAdapters: m_2): ProductBlocksQuery.ProductPage {
        var typename: String? = null
        // The loop only picks up __typename; a result other than 0 ends it, and the fragment reads
        // below continue on the same reader.
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // o() precedes every fragment read, fourteen times in all. A new fragment needs its own
        // o() before its read, placed to match the position of its write in b.
        reader.o()
        val productHeaderQlModel = ProductQueryAdapter2.readProduct(reader, customScalarAdapters)
        reader.o()
        val productShortInfoQlModel = ProductAdapter.fromJson(reader, customScalarAdapters)
        reader.o()
        val solroZaQlModel = ProductSummaryQueryAdapter.readProduct(reader, customScalarAdapters)
        reader.o()
        // productHinterQlModel is filled by AddToCartAdapter, while productAddToCartQlModel at the
        // end comes from RecommendationsQueryAdapter; match fields by these calls, not by their
        // names.
        val productHinterQlModel = AddToCartAdapter.fromJson(reader, customScalarAdapters)
        reader.o()
        val productPriceQlModel = ProductPriceQlModelAdapter.fromJson(reader, customScalarAdapters)
        reader.o()
        val productBadgesQlModel = ProductQueryAdapter.fromJson(reader, customScalarAdapters)
        reader.o()
        // The motivation, description, related and reviews adapters receive
        // customScalarAdapters.adapters instead of customScalarAdapters.
        val productMotivationQlModel = ProductMotivationModelAdapter.fromJson(reader, customScalarAdapters.adapters)
        reader.o()
        val productDescriptionQlModel = ProductDescriptionQueryAdapter.readData(reader, customScalarAdapters.adapters)
        reader.o()
        val productDescriptionSpecificQlModel = ProductAdapter4.readProduct(reader, customScalarAdapters)
        reader.o()
        val productRelatedQlModel = ProductRelatedQueryAdapter.readData(reader, customScalarAdapters.adapters)
        reader.o()
        val productShopQlModel = DetailedProductQueryAdapter.readProduct(reader, customScalarAdapters)
        reader.o()
        val productReviewsQlModel = ProductReviewsAdapter.fromJson(reader, customScalarAdapters.adapters)
        reader.o()
        // renneMexQlModel is filled by RecommendationsAdapter, and solroZaQlModel above by
        // ProductSummaryQueryAdapter.
        val renneMexQlModel = RecommendationsAdapter.fromJson(reader, customScalarAdapters)
        reader.o()
        val productAddToCartQlModel = RecommendationsQueryAdapter.fromJson(reader, customScalarAdapters)
        // All fragment reads run before this point, so a missing __typename throws
        // NullPointerException from !! only after the whole page has been read.
        return ProductBlocksQuery.ProductPage(
            __typename = typename!!,
            productHeaderQlModel = productHeaderQlModel,
            productShortInfoQlModel = productShortInfoQlModel,
            solroZaQlModel = solroZaQlModel,
            productHinterQlModel = productHinterQlModel,
            productPriceQlModel = productPriceQlModel,
            productBadgesQlModel = productBadgesQlModel,
            productMotivationQlModel = productMotivationQlModel,
            productDescriptionQlModel = productDescriptionQlModel,
            productDescriptionSpecificQlModel = productDescriptionSpecificQlModel,
            productRelatedQlModel = productRelatedQlModel,
            productShopQlModel = productShopQlModel,
            productReviewsQlModel = productReviewsQlModel,
            renneMexQlModel = renneMexQlModel,
            productAddToCartQlModel = productAddToCartQlModel
        )
    }

    /**
     * There are no o() calls on the write side; the fragment adapters write right after
     * __typename, in the same order the read side calls them.
     */
    override fun b(writer: f_2, customScalarAdapters: m_2, value: ProductBlocksQuery.ProductPage) {
        writer.i1("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)
        // Each write call pairs with the read call of the same adapter in a, for example
        // readProduct with writeProduct and fromJson with toJson.
        ProductQueryAdapter2.writeProduct(writer, customScalarAdapters, value.productHeaderQlModel)
        ProductAdapter.toJson(writer, customScalarAdapters, value.productShortInfoQlModel)
        ProductSummaryQueryAdapter.writeProduct(writer, customScalarAdapters, value.solroZaQlModel)
        AddToCartAdapter.toJson(writer, customScalarAdapters, value.productHinterQlModel)
        ProductPriceQlModelAdapter.toJson(writer, customScalarAdapters, value.productPriceQlModel)
        ProductQueryAdapter.toJson(writer, customScalarAdapters, value.productBadgesQlModel)
        ProductMotivationModelAdapter.toJson(writer, customScalarAdapters.adapters, value.productMotivationQlModel)
        ProductDescriptionQueryAdapter.writeData(writer, customScalarAdapters.adapters, value.productDescriptionQlModel)
        ProductAdapter4.writeProduct(writer, customScalarAdapters, value.productDescriptionSpecificQlModel)
        ProductRelatedQueryAdapter.writeData(writer, customScalarAdapters.adapters, value.productRelatedQlModel)
        DetailedProductQueryAdapter.writeProduct(writer, customScalarAdapters, value.productShopQlModel)
        ProductReviewsAdapter.toJson(writer, customScalarAdapters.adapters, value.productReviewsQlModel)
        RecommendationsAdapter.toJson(writer, customScalarAdapters, value.renneMexQlModel)
        RecommendationsQueryAdapter.toJson(writer, customScalarAdapters, value.productAddToCartQlModel)
    }
}
