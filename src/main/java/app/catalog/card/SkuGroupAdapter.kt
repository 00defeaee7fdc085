/*
 * Reads and writes the SKU group part of a catalog card. Its typename, integer id and
 * characteristicValues array come from named keys, and ProductCardFragmentAdapter reads the
 * remaining product card fields from the same object into productCardFragment. a and b only
 * delegate to fromJson and toJson, so SkuGroupCardAdapter's direct fromJson call gives the same
 * result as a.
 */
package app.catalog.card

import app.offer.fragment.ProductCardFragmentAdapter
import app.search.query.NewSearchQuery
import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object SkuGroupAdapter : a_2<NewSearchQuery.OnSkuGroupCard> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
        "characteristicValues"
    )
    override fun a(reader: e_2, customScalarAdapters: m_2): NewSearchQuery.OnSkuGroupCard =
        fromJson(reader, customScalarAdapters)

    override fun b(writer: f_2, customScalarAdapters: m_2, value: NewSearchQuery.OnSkuGroupCard) =
        toJson(writer, customScalarAdapters, value)

    override fun fromJson(reader: e_2, customScalarAdapters: m_2): NewSearchQuery.OnSkuGroupCard {
        var _typename: String? = null
        var id: Int? = null
        var characteristicValues: ArrayList<NewSearchQuery.CharacteristicValue>? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> _typename = c_2.a.a(reader, customScalarAdapters)
                1 -> id = c_2.b.a(reader, customScalarAdapters)
                // The array is read by hand: reader.q() first, then one CharacteristicValueAdapter
                // read per element while reader.hasNext() is true, then reader.p(). toJson mirrors
                // this with writer.q() and writer.p().
                2 -> {
                    val characteristicValueAdapter = x_2(CharacteristicValueAdapter, false)
                    reader.q()
                    val list = ArrayList<NewSearchQuery.CharacteristicValue>()
                    // An empty array ends this loop at once and leaves an empty list, which passes
                    // characteristicValues!!. Only a missing key leaves the field null and throws.
                    while (reader.hasNext()) {
                        list.add(characteristicValueAdapter.a(reader, customScalarAdapters))
                    }
                    reader.p()
                    characteristicValues = list
                }
                else -> break
            }
        }
        // reader.o() comes after the named-key loop and before the fragment adapter reads from the
        // same reader. ImageAdapter and SkuGroupCardAdapter follow the same pattern before their
        // nested fromJson.
        reader.o()
        val productCardFragment = ProductCardFragmentAdapter.fromJson(reader, customScalarAdapters)
        return NewSearchQuery.OnSkuGroupCard(
            __typename = _typename!!,
            id = id!!,
            characteristicValues = characteristicValues!!,
            productCardFragment = productCardFragment
        )
    }
    override fun toJson(writer: f_2, customScalarAdapters: m_2, value: NewSearchQuery.OnSkuGroupCard) {

        writer.i1("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)

        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)

        writer.i1("characteristicValues")
        writer.q()
        // Each element is written between writer.m() and writer.l() around
        // CharacteristicValueAdapter.b, in list order.
        for (characteristicValue in value.characteristicValues) {
            writer.m()
            CharacteristicValueAdapter.b(writer, customScalarAdapters, characteristicValue)
            writer.l()
        }
        writer.p()

        ProductCardFragmentAdapter.RESPONSE_NAMES
        // No key is written before the fragment, so its fields land in the same object after
        // __typename, id and characteristicValues, not under a nested name.
        ProductCardFragmentAdapter.toJson(writer, customScalarAdapters, value.productCardFragment)
    }
}
