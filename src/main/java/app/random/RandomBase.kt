/*
 * Routes both nextInt overloads to the Random that a subclass returns from getRandom.
 * java.util.Random.nextInt(bound) throws IllegalArgumentException when bound is not positive.
 */
package app.random

import java.util.Random

abstract class RandomBase : RandomHolder() {

  final override fun nextInt(bound: Int): Int = getRandom().nextInt(bound)

  fun nextInt(): Int = getRandom().nextInt()

  abstract fun getRandom(): Random
}
