/*
 * Turns epoch millisecond timestamps into display labels: the relative forms swap in the localized
 * today or tomorrow string, and otherwise use a SimpleDateFormat pattern in the default locale.
 * Day checks truncate both sides to local midnight with startOfDay and compare Date values, so
 * results follow the device clock and default time zone.
 */
package datetime

import app.resources.ResourceStrings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import uz.uzum.app.R

class DateLabelFormatter(
    val resources: ResourceStrings
) {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86400000.
     */
    val dayMillis = 86400000

    fun formatRelativeDayWithWeekday(time: Long): String {
        return if (isToday(time)) {
            resources.getString(R.string.today)
        } else if (isTomorrow(time)) {
            resources.getString(R.string.tomorrow)
        } else {
            // Fallback gives day number, full month name and full weekday in the default locale; a
            // fresh formatter on each call means none is shared across threads.
            SimpleDateFormat("d MMMM, EEEE", Locale.getDefault()).format(Date(time))
        }
    }

    fun formatRelativeDay(time: Long): String {
        return if (isToday(time)) {
            resources.getString(R.string.today)
        } else if (isTomorrow(time)) {
            resources.getString(R.string.tomorrow)
        } else {
            SimpleDateFormat("d MMMM", Locale.getDefault()).format(Date(time))
        }
    }

    fun isTomorrow(time: Long): Boolean {
        val eventDay = startOfDay(Date(time))
        val today = startOfDay(Date(System.currentTimeMillis()))
        // One calendar day is added, then truncated so it lands on a local midnight before comparing.
        val calendar = Calendar.getInstance()
        calendar.time = today
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val tomorrow = startOfDay(calendar.time)
        // Date equality compares exact milliseconds, which is why both sides were truncated first.
        return eventDay == tomorrow
    }

    fun formatDate(time: Long): String = Companion.formatDate(time)

    companion object {
        /** Day, month name and year; the review lists call it without an instance. */
        fun formatDate(time: Long): String {
            return SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(Date(time))
        }

        fun formatDateTime(time: Long): String {
            // Pattern yields the day, a literal " - ", the month name and year, then 24-hour time.
            return SimpleDateFormat("d - MMMM yyyy, HH:mm", Locale.getDefault()).format(Date(time))
        }

        // Uses the default time zone, so a timestamp near midnight can fall on a different day on
        // devices in other zones.
        fun startOfDay(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.time
        }

        fun formatWeekDay(time: Long): String {
            return SimpleDateFormat("EEEE", Locale.getDefault()).format(Date(time))
        }

        fun isToday(time: Long): Boolean {
            val today = startOfDay(Date(System.currentTimeMillis()))
            val eventDay = startOfDay(Date(time))
            return eventDay == today
        }
    }
}
