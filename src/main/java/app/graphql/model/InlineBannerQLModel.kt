package app.graphql.model

data class InlineBannerQLModel(
	val id: Int,
	val title: String,
	val description: String?,
	val link: String?,
	val image: Image
) {
	/**
	 * Pairs the object's __typename with the photo link fragment read from that same object.
	 */
	data class Image(
		/**
		 * The name of the object type of the current value.
		 */
		val __typename: String,
		val photoLinkQLModel: PhotoLinkQLModel
	)
}
