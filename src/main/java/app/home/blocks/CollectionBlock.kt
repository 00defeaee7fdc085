package app.home.blocks

/**
 * A themed section's row of image offers shown together.
 */
data class CollectionBlock(
    val imageOffer: List<ImageOffer>,
) : HomeBlock
