/*
 * Holds a titled deep link with an optional subtitle and description.
 */
package search.suggestion

class TitledDeepLink(
	val id: Long,
	val title: String,
	val subtitle: String?,
	val description: String?,
	val deepLink: String,
) {

	var position: Int? = null
}
