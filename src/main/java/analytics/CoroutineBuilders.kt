package analytics

import com.squareup.moshi.Json

/**
 * Event properties naming the widget (button) the event came from.
 */
class CoroutineBuilders(
    @Json(name = "widget_name")
    val widgetName: String,
)
