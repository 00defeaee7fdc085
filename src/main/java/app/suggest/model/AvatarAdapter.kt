/*
 * Reads and writes a shop avatar, whose only field is the low string.
 */
package app.suggest.model

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object AvatarAdapter : a_2<SuggestShopFragment.Avatar> {
  val RESPONSE_NAMES = listOf("low")

  override fun a(reader: e_2, customScalarAdapters: m_2): SuggestShopFragment.Avatar {
    var _low: String? = null
    // Keeps reading while the reader matches index 0, "low"; any other result ends the loop.
    while (reader.U0(RESPONSE_NAMES) == 0) {
      _low = c_2.a.a(reader, customScalarAdapters)
    }
    // Throws if low never appeared.
    return SuggestShopFragment.Avatar(low = _low!!)
  }

  override fun b(
    writer: f_2,
    customScalarAdapters: m_2,
    value: SuggestShopFragment.Avatar,
  ) {
    writer.i1("low")
    c_2.a.b(writer, customScalarAdapters, value.low)
  }
}
