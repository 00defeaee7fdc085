/*
 * Immutable pair of two Ints, where equality is by reference and not by value.
 */
package app.parcel

class IntPair(val first: Int, val second: Int)
