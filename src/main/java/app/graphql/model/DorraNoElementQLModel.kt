package app.graphql.model

/**
 * A vertical offer as read from the response; category may be absent, and content is a required
 * list.
 */
data class DorraNoElementQLModel(
	val id: Int,
	val title: String,
	val category: Category?,
	val content: List<Content>
) {
	data class Category(
		/**
		 * The name of the object type of the current value.
		 */
		val __typename: String,
		val categoryQLModel: CategoryQLModel
	)
	/**
	 * Each fragment field is set only when __typename matched that fragment's type during parsing;
	 * otherwise it stays null.
	 */
	data class Content(
		/**
		 * The name of the object type of the current value.
		 */
		val __typename: String,
		val carouselOfferQLModel: CarouselOfferQLModel?,
		val inlineBannerQLModel: InlineBannerQLModel?,
		val imageOfferBlockQLModel: ImageOfferBlockQLModel?,
		val cardBlockGraphQLModel: CardBlockGraphQLModel?
	)
}
