/*
 * Reads and writes a top banner block, an object whose only field, content, is an array of typed
 * entries handled by ContentAdapter. Reading fills the list between reader.q() and reader.p().
 * Writing wraps each entry in writer.m()/writer.l(), either directly or through a temporary u9.h_2
 * when the writer is of another type.
 */
package app.graphql.model

object TopBannerBlockAdapter : q9.a_2<TopBannerBlockQLModel> {
    val contentFieldNames = listOf("content")

    override fun a(reader: u9.e_2, customScalarAdapters: q9.m_2): TopBannerBlockQLModel {
        var content: List<TopBannerBlockQLModel.Content>? = null
        while (true) {
            // Only index 0 is handled and any other index ends the loop. A block without content
            // therefore throws NullPointerException at content!!, while an empty array gives an
            // empty list.
            when (reader.U0(contentFieldNames)) {
                0 -> {
                    content = mutableListOf()
                    reader.q()
                    while (reader.hasNext()) {
                        content.add(q9.x_2(ContentAdapter, true).a(reader, customScalarAdapters))
                    }
                    reader.p()
                }
                else -> break
            }
        }
        return TopBannerBlockQLModel(
            content = content!!
        )
    }

    override fun b(writer: u9.f_2, customScalarAdapters: q9.m_2, value: TopBannerBlockQLModel) {
        writer.i1("content")
        writer.q()
        for (content in value.content) {
            // A writer that is not a u9.h_2 gets one fresh u9.h_2 per entry; a null e() from it
            // makes checkNotNull throw IllegalStateException.
            if (writer is u9.h_2) {
                writer.m()
                ContentAdapter.b(
                    writer = writer,
                    customScalarAdapters = customScalarAdapters,
                    value = content
                )
                writer.l()
            } else {
                val jsonWriter = u9.h_2()
                jsonWriter.m()
                ContentAdapter.b(
                    writer = jsonWriter,
                    customScalarAdapters = customScalarAdapters,
                    value = content
                )
                jsonWriter.l()
                wg.w0_2.F(writer, checkNotNull(jsonWriter.e()))
            }
        }
        writer.p()
    }
}
