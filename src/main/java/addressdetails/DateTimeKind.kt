/*
 * Has exactly two values, separating the date case from the time case.
 */
package addressdetails

enum class DateTimeKind { DATE, TIME }
