/*
 * Reads and writes the content list of a PromoImageBlockQLModel through PromoContentAdapter. It
 * brackets the list with q()/p() and, when writing, each element with m()/l().
 */
package app.graphql.model

import q9.a_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object PromoImageBlockQLModelAdapter : a_2<PromoImageBlockQLModel> {

    val RESPONSE_NAMES = listOf("content")

    override fun a(reader: e_2, customScalarAdapters: m_2): PromoImageBlockQLModel {
        var content: List<PromoImageBlockQLModel.Content>? = null

        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> {
                    // This wraps the adapter with false, unlike the true used in
                    // CardBlockGraphQLModelAdapter.
                    val contentAdapter = x_2(PromoContentAdapter, false)
                    reader.q()
                    val list = ArrayList<PromoImageBlockQLModel.Content>()
                    // content is set before the loop, so an empty list yields empty content. A
                    // missing content key throws at the !! below.
                    content = list
                    while (reader.hasNext()) {
                        list.add(contentAdapter.a(reader, customScalarAdapters))
                    }
                    reader.p()
                }
                else -> break
            }
        }
        return PromoImageBlockQLModel(content!!)
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: PromoImageBlockQLModel) {
        writer.i1("content")
        writer.q()
        for (item in value.content) {
            // Each element is written straight to the writer, without the h_2 buffering used in
            // CardBlockGraphQLModelAdapter.
            writer.m()
            PromoContentAdapter.b(writer, customScalarAdapters, item)
            writer.l()
        }
        writer.p()
    }


}
