package formatting

import java.text.SimpleDateFormat
import java.util.Locale

/** The date under a review and under a shop's reply, as the feedback lists show dates ("d MMMM yyyy"). */
object ReviewDates {
    val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
}
