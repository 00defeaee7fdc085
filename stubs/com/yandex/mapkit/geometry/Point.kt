// Stand-in for the Yandex MapKit SDK (not served here): a point on the map.
package com.yandex.mapkit.geometry

data class Point(val latitude: Double, val longitude: Double)
