/*
 * Converts one Sku2, made of an id, a list of characteristic values and a product, between the
 * stream and the model. Reading loops CharacteristicValueAdapter over the array and takes the
 * product from TitleAdapter. Writing repeats the same fields in the same order with its own loop
 * over the list. OrderItemAdapter calls this object for each item's sku.
 */
package app.orders2

import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import app.graphql.review.OrderItemsWithoutReviewQuery.CharacteristicValue
import app.graphql.review.OrderItemsWithoutReviewQuery.Product2
import app.graphql.review.OrderItemsWithoutReviewQuery.Sku2
import u9.e_2
import u9.f_2

object SeltaToAdapter : a_2<Sku2> {
    override fun a(reader: e_2, customScalarAdapters: m_2): Sku2 {
        var id: Int? = null
        var characteristicValues: List<CharacteristicValue>? = null
        var product: Product2? = null
        loop@ while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                1 -> {
                    val characteristicValueAdapter = x_2(CharacteristicValueAdapter, false)
                    // Read the array of objects element by element
                    reader.q()
                    val list = ArrayList<CharacteristicValue>()
                    while (reader.hasNext()) {
                        list.add(characteristicValueAdapter.a(reader, customScalarAdapters))
                    }
                    reader.p()
                    // The list is assigned only after the whole array has been read, and an empty
                    // array gives an empty list rather than null.
                    characteristicValues = list
                }
                2 -> product = x_2(TitleAdapter, false).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Sku2(
            id = id!!,
            characteristicValues = characteristicValues!!,
            product = product!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: Sku2) {
        writer.i1("id")
        c_2.b.let { intAdapter ->
            intAdapter.b(writer, customScalarAdapters, value.id)
            writer.i1("characteristicValues")
            writer.q()
            // Each element's write is wrapped in its own m()/l() pair, and the whole loop sits
            // inside one q()/p() pair. An empty list therefore still emits the outer pair with
            // nothing between the two calls.
            for (characteristicValue in value.characteristicValues) {
                writer.m()
                CharacteristicValueAdapter.b(writer, customScalarAdapters, characteristicValue)
                writer.l()
            }
            writer.p()
            writer.i1("product")
            writer.m()
            TitleAdapter.b(writer, customScalarAdapters, value.product)
            writer.l()
        }
    }

    val RESPONSE_NAMES = listOf("id", "characteristicValues", "product")
}
