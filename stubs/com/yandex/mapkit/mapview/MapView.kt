// Stand-in for the Yandex MapKit SDK (not served here): the map view that layouts name.
package com.yandex.mapkit.mapview

import android.content.Context
import android.util.AttributeSet
import com.yandex.mapkit.MapViewBase

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MapViewBase(context, attrs)
