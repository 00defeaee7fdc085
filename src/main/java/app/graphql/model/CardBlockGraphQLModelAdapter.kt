/*
 * Reads and writes a CardBlockGraphQLModel, whose only field, content, is a list handled element
 * by element with CardBlockContentAdapter. Reading brackets the list with q() and p(). Writing
 * brackets it the same way and wraps each element in m()/l().
 */
package app.graphql.model

import q9.a_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2
import u9.h_2
import wg.w0_2

object CardBlockGraphQLModelAdapter : a_2<CardBlockGraphQLModel> {

    val RESPONSE_NAMES = listOf("content")

    override fun a(reader: e_2, customScalarAdapters: m_2): CardBlockGraphQLModel {
        var content: List<CardBlockGraphQLModel.Content>? = null

        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> {
                    // Reading wraps the element adapter in x_2 with true, while b calls
                    // CardBlockContentAdapter directly.
                    val contentAdapter = x_2(CardBlockContentAdapter, true)
                    reader.q()
                    val list = ArrayList<CardBlockGraphQLModel.Content>()
                    // content is assigned before the loop, so an empty list gives empty content
                    // rather than a null that would fail at !!.
                    content = list
                    while (reader.hasNext()) {
                        list.add(contentAdapter.a(reader, customScalarAdapters))
                    }
                    reader.p()
                }
                else -> break
            }
        }
        // A response without content throws here. A repeated content key replaces the earlier
        // list.
        return CardBlockGraphQLModel(content!!)
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: CardBlockGraphQLModel) {
        writer.i1("content")
        writer.q()
        for (item in value.content) {
            // Writers that do not build a map get each object buffered first and copied over
            if (writer !is h_2) {
                val buffer = h_2()
                buffer.m()
                CardBlockContentAdapter.b(buffer, customScalarAdapters, item)
                buffer.l()
                w0_2.F(writer, buffer.e()!!)
            } else {
                writer.m()
                CardBlockContentAdapter.b(writer, customScalarAdapters, item)
                writer.l()
            }
        }
        writer.p()
    }
}
