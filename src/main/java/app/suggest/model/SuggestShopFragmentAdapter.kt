/*
 * Reads and writes a suggested shop by matching field names against RESPONSE_NAMES, handling the
 * avatar through AvatarAdapter in both directions.
 */
package app.suggest.model

import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object SuggestShopFragmentAdapter : a_2<SuggestShopFragment> {
  val RESPONSE_NAMES = listOf("id", "shortTitle", "avatar", "title", "url")

  override fun a(reader: e_2, customScalarAdapters: m_2): SuggestShopFragment {
    var _id: Int? = null
    var _shortTitle: String? = null
    var _avatar: SuggestShopFragment.Avatar? = null
    var _title: String? = null
    var _url: String? = null
    while (true) {
      when (reader.U0(RESPONSE_NAMES)) {
        0 -> _id = c_2.b.a(reader, customScalarAdapters)
        // shortTitle and avatar are nullable in the model, so when either field is absent it
        // simply stays null.
        1 -> _shortTitle = c_2.i.a(reader, customScalarAdapters)
        2 -> _avatar = c_2.b(x_2(AvatarAdapter, false)).a(reader, customScalarAdapters)
        3 -> _title = c_2.a.a(reader, customScalarAdapters)
        4 -> _url = c_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, title and url are required; if any of them is missing, its !! throws.
    return SuggestShopFragment(id = _id!!, shortTitle = _shortTitle, avatar = _avatar, title = _title!!, url = _url!!)
  }

  override fun b(
    writer: f_2,
    customScalarAdapters: m_2,
    value: SuggestShopFragment,
  ) {
    writer.i1("id")
    c_2.b.b(writer, customScalarAdapters, value.id)
    writer.i1("shortTitle")
    c_2.i.b(writer, customScalarAdapters, value.shortTitle)
    writer.i1("avatar")
    // Writes the avatar through the same c_2.b(x_2(...)) chain used for reading, and a null avatar
    // is passed to that chain as well.
    c_2.b(x_2(AvatarAdapter, false)).b(writer, customScalarAdapters, value.avatar)
    writer.i1("title")
    c_2.a.b(writer, customScalarAdapters, value.title)
    writer.i1("url")
    c_2.a.b(writer, customScalarAdapters, value.url)
  }
}
