// Stand-in for the Yandex MapKit SDK (not served here): the map of a MapView, its camera and placemarks.
package com.yandex.mapkit.map

import android.view.View
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.notify
import com.yandex.runtime.image.ImageProvider

class Map internal constructor(private val view: View) {
    internal val listeners = mutableListOf<CameraListener>()
    private val mapObjects = MapObjectCollection(view)
    var cameraPosition = CameraPosition(Point(0.0, 0.0), 10f, 0f, 0f)
        internal set

    fun getMapObjects(): MapObjectCollection = mapObjects

    fun move(position: CameraPosition) {
        cameraPosition = position
        notify(position, CameraUpdateReason.APPLICATION, true)
        view.invalidate()
    }

    /** Moves at once (no frames are drawn between) and then calls back, as a finished animation does. */
    fun move(position: CameraPosition, animation: Animation, callback: (Boolean) -> Unit) {
        move(position)
        callback(true)
    }

    /**
     * This stub holds each listener strongly until it is removed; MapKit keeps camera listeners
     * only by weak reference, so there a listener nothing else holds can stop being called.
     */
    fun addCameraListener(listener: CameraListener) { listeners += listener }

    fun removeCameraListener(listener: CameraListener) { listeners -= listener }
}

class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)

enum class CameraUpdateReason { GESTURES, APPLICATION }

interface CameraListener {
    fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, updateReason: CameraUpdateReason, finished: Boolean)
}

class PlacemarkMapObject internal constructor(val geometry: Point, val icon: ImageProvider)

class MapObjectCollection internal constructor(private val view: View) {
    val placemarks = mutableListOf<PlacemarkMapObject>()

    fun addPlacemark(point: Point, image: ImageProvider): PlacemarkMapObject =
        PlacemarkMapObject(point, image).also { placemarks += it; view.invalidate() }

    fun clear() { placemarks.clear(); view.invalidate() }
}
