/*
 * Holds a suggested shop's id, titles, URL and optional avatar.
 */
package app.suggest.model

data class SuggestShopFragment(
  val id: Int,
  val shortTitle: String?,
  val avatar: Avatar?,
  val title: String,
  val url: String,
) {
  data class Avatar(
    val low: String,
  )
}
