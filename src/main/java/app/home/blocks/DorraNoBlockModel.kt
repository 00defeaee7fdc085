/*
 * Wraps a list of DorraNoModel offers as one HomeBlock.
 */
package app.home.blocks

data class DorraNoBlockModel(
    val offers: List<DorraNoModel>
) : HomeBlock
