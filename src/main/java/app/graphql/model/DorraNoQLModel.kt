package app.graphql.model

data class DorraNoQLModel(
	val id: Int,
	val title: String,
	val category: Category?
) {
	/**
	 * Pairs the category's __typename with the category fragment read from the same object.
	 */
	data class Category(
		/**
		 * The name of the object type of the current value.
		 */
		val __typename: String,
		val categoryQLModel: CategoryQLModel
	)
}
