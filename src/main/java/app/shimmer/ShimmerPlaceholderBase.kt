/*
 * Gives each placeholder instance its own identity through a random Long, and bases equals and
 * hashCode on that identity.
 */
package app.shimmer

import kotlin.random.Random

sealed class ShimmerPlaceholderBase {
    val randomId: Long = Random.nextLong()

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of different subclasses are never equal, even if their random ids match.
        if (other?.javaClass != javaClass) return false

        other as ShimmerPlaceholderBase

        if (randomId != other.randomId) return false

        return true
    }

    /**
     * The hash comes from the same id that equals uses, so equal objects always share a hash.
     */
    final override fun hashCode(): Int {
        return randomId.hashCode()
    }
}
