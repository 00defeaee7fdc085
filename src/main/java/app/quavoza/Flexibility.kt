/*
 * Three modes for JavaTypeAttributes, which defaults to INFLEXIBLE and counts the mode in equals
 * and hashCode.
 */
package app.quavoza

enum class Flexibility {
  INFLEXIBLE,
  FLEXIBLE_UPPER_BOUND,
  FLEXIBLE_LOWER_BOUND
}
