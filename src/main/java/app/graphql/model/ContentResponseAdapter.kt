/*
 * Reads and writes MobileActionBlockQLModel, whose only field is a list of contents, each handled
 * by MobileActionContentAdapter. Reading loops over field indices until one other than 0 appears.
 * Writing emits the list and wraps every item in m/l calls. These go either on the writer itself
 * or on an h_2 buffer that is then passed with the writer to wg.w0_2.F.
 */
package app.graphql.model

import q9.a_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2
import u9.h_2

object ContentResponseAdapter : a_2<MobileActionBlockQLModel> {
    val RESPONSE_FIELDS: List<String> = listOf("content")
    override fun a(reader: e_2, customScalarAdapters: m_2): MobileActionBlockQLModel {
        var content: List<MobileActionBlockQLModel.Content>? = null
        loop@ while (true) {
            when (reader.U0(RESPONSE_FIELDS)) {
                0 -> {
                    val content0 = x_2(MobileActionContentAdapter, true)
                    reader.q()
                    // Items are decoded until reader.hasNext() returns false, so an input list
                    // with no elements gives an empty content list rather than null.
                    content = buildList<MobileActionBlockQLModel.Content> {
                        while (reader.hasNext()) {
                            add(content0.a(reader, customScalarAdapters))
                        }
                    }
                    reader.p()
                }
                else -> break@loop
            }
        }
        // If the content field never appeared, content!! throws NullPointerException.
        return MobileActionBlockQLModel(content = content!!)
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: MobileActionBlockQLModel) {
        writer.i1("content")
        writer.q()
        for (item in value.content) {
            // Objects are buffered through a map writer unless the writer already is one
            if (writer !is h_2) {
                val bufferWriter = h_2()
                bufferWriter.m()
                MobileActionContentAdapter.b(bufferWriter, customScalarAdapters, item)
                bufferWriter.l()
                wg.w0_2.F(writer, bufferWriter.e()!!)
                continue
            }
            writer.m()
            MobileActionContentAdapter.b(writer, customScalarAdapters, item)
            writer.l()
        }
        writer.p()
    }
}
