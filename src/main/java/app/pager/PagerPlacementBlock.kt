/*
 * Places each page's measured placeables at their stored coordinates plus the page offset. When
 * the page asks for it, one axis is mirrored first.
 */
package app.pager

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

internal class PagerPlacementBlock(private val pages: List<ProductListFragment>) : (Placeable.PlacementScope) -> Unit {

    override operator fun invoke(scope: Placeable.PlacementScope) {
        for (i in pages.indices) {
            val page = pages[i]
            // Int.MIN_VALUE marks a page whose position was never set, and placing such a page
            // fails.
            if (page.position == Int.MIN_VALUE) throw IllegalArgumentException(
                "position() should be called first"
            )
            val placeables = page.placeables
            for (j in placeables.indices) {
                val placeable = placeables[j]
                // positions holds x,y pairs, so placeable j reads entries 2j and 2j+1; for
                // example, j = 2 reads entries 4 and 5.
                val index = j * 2
                val crossAxisPosition = page.positions
                val isReversed = page.isReversed
                var packedCoordinates = IntOffset(crossAxisPosition[index], crossAxisPosition[index + 1])
                // For a page that is not reversed, x becomes position - x - width (position 1000,
                // x 100, width 200 gives 700). A reversed page keeps x and mirrors y against
                // position and height instead.
                if (page.shouldFlip) {
                    packedCoordinates = IntOffset(
                        if (isReversed) packedCoordinates.x else page.position - packedCoordinates.x - if (isReversed) placeable.height else placeable.width,
                        if (isReversed) page.position - packedCoordinates.y - if (isReversed) placeable.height else placeable.width else packedCoordinates.y
                    )
                }
                val packedOffset = page.offset
                val placeCoordinates = IntOffset(
                    packedCoordinates.x + packedOffset.x,
                    packedOffset.y + packedCoordinates.y
                )
                with(scope) {
                    // placeRelative mirrors x in a right-to-left layout, while place never
                    // mirrors.
                    if (isReversed) placeable.placeRelative(placeCoordinates) else placeable.place(
                        placeCoordinates
                    )
                }
            }
        }
    }
}
