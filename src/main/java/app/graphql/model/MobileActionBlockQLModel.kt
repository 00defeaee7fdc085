package app.graphql.model

data class MobileActionBlockQLModel(
	val content: List<Content>
) {
	/**
	 * Pairs the __typename of one content entry with the mobile action fragment read from the same
	 * object.
	 */
	data class Content(
		/**
		 * The name of the object type of the current value.
		 */
		val __typename: String,
		val mobileActionQLModel: MobileActionQLModel
	)
}
