/*
 * Extension helpers over Compose semantics nodes. One compares the horizontal and vertical spread
 * of a node sequence, and the other checks a node's config for collection or selectable-group
 * markers. The file suppresses invisible-member errors so i1_2.b can be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.geo.util

import androidx.datastore.preferences.protobuf.i1_2
import androidx.compose.ui.geometry.Offset as Point
import kotlin.math.abs
import androidx.compose.ui.semantics.SemanticsNode as ScreenNode
import androidx.compose.ui.semantics.SemanticsProperties as NodeProperties
import androidx.compose.ui.semantics.getOrNull

// true when the summed distances between neighbouring node centers are larger along x than along y
fun ArrayList<ScreenNode>.isRouteValid() : Boolean {
    // Zero or one node counts as valid, so the empty-list branches further down are never reached.
    if (size < 2) return true

    val differences: List<Point> = if (size == 0 || size == 1) {
        emptyList()
    } else {
        val result = ArrayList<Point>()
        var first = get(0)
        for (i in 0 until lastIndex) {
            val last = get(i + 1)
            val xDiff = abs(first.boundsInRoot.center.x - last.boundsInRoot.center.x)
            val yDiff = abs(first.boundsInRoot.center.y - last.boundsInRoot.center.y)
            // Each entry is built by i1_2.b from the absolute x and y gaps between the centers of
            // two consecutive nodes.
            result.add(Point(i1_2.b(xDiff, yDiff)))
            first = last
        }
        result
    }
    val totalDifference = if (differences.size == 1) {
        differences.first()
    } else {
        if (differences.isEmpty()) {
            throw UnsupportedOperationException("Empty collection can't be reduced.")
        }
        var sum = differences.first()
        for (i in 1..differences.lastIndex) {
            sum += differences[i]
        }
        sum
    }
    // The comparison is strict, so equal x and y totals return false.
    return totalDifference.y < totalDifference.x
}

/**
 * True when the node config holds a collection info or a selectable group.
 */
fun ScreenNode.hasMapLayer(): Boolean {
    // Either property being present is enough, and the second lookup is skipped when the first one
    // is found.
    return config.getOrNull(NodeProperties.CollectionInfo) != null ||
        config.getOrNull(NodeProperties.SelectableGroup) != null
}
