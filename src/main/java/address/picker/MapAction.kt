package address.picker

import addressdomain.AddressSelection
import com.yandex.mapkit.geometry.Point

/**
 * Actions for the map: no change, moving to a point, or confirming a selected address. The classes
 * are plain, with hand-written equals, hashCode and toString that use only their single property,
 * so two actions with an equal point or result compare equal.
 */
sealed class MapAction {
    object NoChangeAction : MapAction()

    class MoveMapAction(val point: Point) : MapAction() {
        /**
         * The label reads MoveMap rather than the class name.
         */
        override fun toString() = "MoveMap(point=$point)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MoveMapAction) return false

            if (point != other.point) return false

            return true
        }

        override fun hashCode(): Int {
            return point.hashCode()
        }
    }

    class BringHereClick(val result: AddressSelection) : MapAction() {
        /**
         * The label reads BringHereClicked, which differs from the class name.
         */
        override fun toString(): String = "BringHereClicked(result=$result)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BringHereClick) return false

            if (result != other.result) return false

            return true
        }

        override fun hashCode(): Int {
            return result.hashCode()
        }
    }
}
