/*
 * A default UzumPlayBlock() has a null stream list and NONE state.
 */
package app.home.blocks

import app.streams.model.StreamItem

data class UzumPlayBlock(
    val streamList: List<StreamItem>? = null,
    val loadState: LoadState = LoadState.NONE
) : HomeBlock, PlayableBlock
