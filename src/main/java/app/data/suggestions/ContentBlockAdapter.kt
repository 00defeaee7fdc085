/*
 * Turns one element of the main-page content list into a MainPageCategoriesQuery.Content and back.
 * fromJson first scans for __typename. Then, for each of eight type conditions, it rewinds the
 * reader and lets the matching fragment adapter parse the whole object again; fragments whose
 * condition fails stay null. Because it rewinds, the reader must be buffered, which
 * ContentListAdapter provides by wrapping this adapter in obj(true). toJson writes __typename and
 * then lets every non-null fragment adapter append its fields to the same object, whose braces
 * come from the obj wrapper.
 */
package app.data.suggestions

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql.model.BannerBlockQLModelAdapter
import app.graphql.model.CarouselOfferAdapter
import app.graphql.model.ContentResponseAdapter
import app.graphql.model.ImageOfferBlockAdapter
import app.graphql.model.PromoImageBlockQLModelAdapter
import app.graphql.model.TalnoTiaAdapter
import app.graphql.model.TopBannerBlockAdapter
import app.graphql.model.DorraNoBlockAdapter
import app.graphql.query.MainPageCategoriesQuery

object ContentBlockAdapter: Adapter<MainPageCategoriesQuery.Content>{

    /**
     * Only __typename is looked up in the first pass; the fragment adapters read every other field
     * after the rewind.
     */
    val typenameKeys = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainPageCategoriesQuery.Content {

        var typename: String? = null
        lp@ while (true) {
            // The loop stops on the first result other than 0, so once __typename has been read,
            // the next call ends the scan.
            val index = reader.selectName(typenameKeys)
            when (index) {

                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@lp
            }
        }
        // Throws IllegalStateException with this message when the object has no __typename, before
        // any fragment is read.
        checkNotNull(typename) { "__typename was not found" }
        // each fragment is read only when the typename matches its type condition
        val l1 = possibleTypes("BannerBlock")
        val matches1 = l1.evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
        val topBannerBlockQLModel = if (matches1) {
            // Rewind to the start of the object, since the typename scan has already moved past
            // its fields and the fragment adapter needs them all.
            reader.rewind()
            TopBannerBlockAdapter.fromJson(reader, customScalarAdapters)
        } else null

        val l2 = possibleTypes("TalnoTiaCarouselOffer")
        val matches2 = l2.evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
        val talnoTiaCarouselOfferQLModel = if (matches2) {
            reader.rewind()
            TalnoTiaAdapter.fromJson(reader, customScalarAdapters)
        } else null

        val l3 = possibleTypes("CarouselOffer")
        val matches3 = l3.evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
        val carouselOfferQLModel = if (matches3) {
            reader.rewind()
            CarouselOfferAdapter.fromJson(reader, customScalarAdapters)
        } else null

        val l4 = possibleTypes("ImageOffer")
        val matches4 = l4.evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
        val imageOfferBlockQLModel = if (matches4) {
            reader.rewind()
            ImageOfferBlockAdapter.fromJson(reader, customScalarAdapters)
        } else null

        val l5 = possibleTypes("InlineBanner")
        val matches5 = l5.evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
        val bannerBlockQLModel = if (matches5) {
            reader.rewind()
            BannerBlockQLModelAdapter.fromJson(reader, customScalarAdapters)
        } else null

        val l6 = possibleTypes("DorraNoBlock")
        val matches6 = l6.evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
        val dorraNoBlPromoImageBlockQLModel = if (matches6) {
            reader.rewind()
            DorraNoBlockAdapter.fromJson(reader, customScalarAdapters)
        } else null

        val l7 = possibleTypes("PromoImageBlock")
        val matches7 = l7.evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
        val promoImageBlockQLModel = if (matches7) {
            reader.rewind()
            PromoImageBlockQLModelAdapter.fromJson(reader, customScalarAdapters)
        } else null

        // When the typename matches none of the eight names, every fragment value stays null and
        // the returned Content carries only __typename.
        val l8 = possibleTypes("MobileActionBlock")
        val matches8 = l8.evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
        val mobileActionBlockQLModel = if (matches8) {
            reader.rewind()
            ContentResponseAdapter.fromJson(reader, customScalarAdapters)
        } else null


        // dorraNoBlPromoImageBlockQLModel holds the DorraNoBlock result, not the
        // PromoImageBlock one.
        return MainPageCategoriesQuery.Content(
            __typename = typename,
        topBannerBlockQLModel = topBannerBlockQLModel,
        imageOfferBlockQLModel = imageOfferBlockQLModel,
        talnoTiaCarouselOfferQLModel = talnoTiaCarouselOfferQLModel,
        promoImageBlockQLModel = promoImageBlockQLModel,
        carouselOfferQLModel = carouselOfferQLModel,
        dorraNoBlockQLModel = dorraNoBlPromoImageBlockQLModel,
        bannerBlockQLModel = bannerBlockQLModel,
        mobileActionBlockQLModel = mobileActionBlockQLModel )
    }

    /**
     * Writing assumes the obj wrapper has already opened the object: __typename comes first, then
     * each non-null fragment adapter writes its fields into that same object in the order below.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MainPageCategoriesQuery.Content) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // A null fragment writes nothing, so a Content read from an unmatched typename is written
        // back as just its __typename.
        value.topBannerBlockQLModel?.let {

             TopBannerBlockAdapter.toJson(writer, customScalarAdapters, it)

        }

        value.talnoTiaCarouselOfferQLModel?.let {
            TalnoTiaAdapter.toJson(writer, customScalarAdapters, it)

        }

        value.carouselOfferQLModel?.let {
            CarouselOfferAdapter.toJson(writer, customScalarAdapters, it)

        }

        value.imageOfferBlockQLModel?.let {
            ImageOfferBlockAdapter.toJson(writer, customScalarAdapters, it)

        }

        value.bannerBlockQLModel?.let {
            BannerBlockQLModelAdapter.toJson(writer, customScalarAdapters, it)

        }

        value.dorraNoBlockQLModel?.let {

            DorraNoBlockAdapter.toJson(writer, customScalarAdapters, it)

        }


        value.promoImageBlockQLModel?.let {
            PromoImageBlockQLModelAdapter.toJson(writer, customScalarAdapters, it)

        }

        value.mobileActionBlockQLModel?.let {

            ContentResponseAdapter.toJson(writer, customScalarAdapters, it)

        }
    }
}
