// Kotlin stdlib's internal MapsKt.mapCapacity under the package the activity-result contract imports it from.
package collections

fun mapCapacity(expectedSize: Int): Int = a5.MapUtils.mapCapacity(expectedSize)
