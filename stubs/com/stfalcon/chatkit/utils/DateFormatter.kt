/*
 * Stand-in for the chat UI kit's DateFormatter (com.stfalcon.chatkit, not served): the formatter interface the
 * dialog list takes, the same-day check and the time template; only what the app calls.
 */
package com.stfalcon.chatkit.utils

import java.util.Calendar
import java.util.Date

object DateFormatter {

    fun interface Formatter {
        fun format(date: Date): String
    }

    enum class Template(private val template: String) {
        TIME("HH:mm");

        fun get(): String = template
    }

    /** Same era, year and day of the year. */
    @JvmStatic
    fun isSameDay(date1: Date?, date2: Date?): Boolean {
        require(date1 != null && date2 != null) { "Dates must not be null" }
        val first = Calendar.getInstance().apply { time = date1 }
        val second = Calendar.getInstance().apply { time = date2 }
        return first.get(Calendar.ERA) == second.get(Calendar.ERA) &&
            first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }
}
