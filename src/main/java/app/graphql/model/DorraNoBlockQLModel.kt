/*
 * Holds a list of content items, each pairing a __typename with a DorraNoQLModel.
 */
package app.graphql.model

data class DorraNoBlockQLModel(val content: List<Content>) {
    data class Content(val __typename: String, val dorraNoQLModel: DorraNoQLModel)
}
