package app.data.suggestions

import app.graphql.query.DorraNoPagingQuery
import q9.c_2
import q9.m_2
import u9.f_2

/**
 * Writes DorraNoPagingQuery's variables: the offer id, the content offset and the row width, the
 * three Int variables its document declares.
 */
object OperationSerializer {
    fun serialize(writer: f_2, customScalarAdapters: m_2, value: DorraNoPagingQuery) {
        writer.i1("dorraNoOfferId")
        c_2.b.b(writer, customScalarAdapters, value.dorraNoOfferId)
        writer.i1("contentOffset")
        c_2.b.b(writer, customScalarAdapters, value.contentOffset)
        writer.i1("contentRowWidth")
        c_2.b.b(writer, customScalarAdapters, value.contentRowWidth)
    }
}
