// Stand-in for the Yandex MapKit SDK, which no registry here serves: the members the app calls, on a plain
// view that shows the placemarks the code puts on it around the camera's target and reports a tap as a
// finished camera move by gesture to the point tapped. No tiles, no network.
package com.yandex.mapkit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.runtime.image.ImageProvider

class MapKitFactory private constructor() {
    var started = false
        private set

    fun onStart() { started = true }

    fun onStop() { started = false }

    companion object {
        private val instance = MapKitFactory()
        var apiKey: String? = null
            private set

        @JvmStatic fun setApiKey(key: String) { apiKey = key }

        @JvmStatic fun initialize(context: Context) {
            requireNotNull(apiKey) { "MapKitFactory.setApiKey not called" }
            com.yandex.mapkit.location.LocationManagerUtils.context = context.applicationContext
        }

        @JvmStatic fun getInstance(): MapKitFactory = instance
    }
}

class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}

/** The map view: draws its placemarks as dots around the camera target; a tap moves the camera there. */
open class MapViewBase @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val map = Map(this)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun getMap(): Map = map

    fun onStart() = Unit

    fun onStop() = Unit

    /** Screen position of a point at the current camera (the target is the view's centre). */
    fun toScreen(point: Point): Pair<Float, Float> {
        val scale = Math.pow(2.0, map.cameraPosition.zoom.toDouble())
        val target = map.cameraPosition.target
        return (width / 2f + ((point.longitude - target.longitude) * scale).toFloat()) to
            (height / 2f - ((point.latitude - target.latitude) * scale).toFloat())
    }

    fun toPoint(x: Float, y: Float): Point {
        val scale = Math.pow(2.0, map.cameraPosition.zoom.toDouble())
        val target = map.cameraPosition.target
        return Point(target.latitude - (y - height / 2f) / scale, target.longitude + (x - width / 2f) / scale)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.rgb(0xE4, 0xEC, 0xD8))
        paint.color = Color.rgb(0xC6, 0x28, 0x28)
        for (placemark in map.getMapObjects().placemarks) {
            val (x, y) = toScreen(placemark.geometry)
            canvas.drawCircle(x, y, 12f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            map.moveByGesture(CameraPosition(toPoint(event.x, event.y), map.cameraPosition.zoom, 0f, 0f))
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}

internal fun Map.moveByGesture(position: CameraPosition) {
    notify(position, CameraUpdateReason.GESTURES, false)
    cameraPosition = position
    notify(position, CameraUpdateReason.GESTURES, true)
}

internal fun Map.notify(position: CameraPosition, reason: CameraUpdateReason, finished: Boolean) {
    for (listener in listeners.toList()) listener.onCameraPositionChanged(this, position, reason, finished)
}

