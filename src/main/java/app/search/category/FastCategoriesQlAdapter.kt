package app.search.category

import q9.a_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2
import u9.h_2
import wg.w0_2

object FastCategoriesQlAdapter : a_2<FastCategoriesQlModel> {

    val RESPONSE_NAMES = listOf("solvoRio")

    /**
     * Reading stops on any index other than 0. A missing solvoRio throws NullPointerException
     * at the !! below.
     */
    override fun a(reader: e_2, customScalarAdapters: m_2): FastCategoriesQlModel {
        var solvoRio: FastCategoriesQlModel.SolvoRio? = null
        loop@while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> solvoRio = x_2(SolvoRioAdapter, true).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return FastCategoriesQlModel(
            solvoRio = solvoRio!!
        )
    }

    /**
     * Writes only the single field name that the reader accepts.
     */
    override fun b(writer: f_2, customScalarAdapters: m_2, value: FastCategoriesQlModel) {
        writer.i1("solvoRio")
        if (writer !is h_2) {
            // Any other writer gets the object buffered into a map writer first, then written as one value
            val bufferedWriter = h_2()
            bufferedWriter.m()
            SolvoRioAdapter.b(bufferedWriter, customScalarAdapters, value.solvoRio)
            bufferedWriter.l()
            val root = bufferedWriter.e()!!
            w0_2.F(writer, root)
        } else {
            writer.m()
            SolvoRioAdapter.b(writer, customScalarAdapters, value.solvoRio)
            writer.l()
        }
    }
}
