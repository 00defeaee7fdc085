package app.util

import android.os.Bundle

/** Stores the constant's name; readers take it back with valueOf. */
fun <T : Enum<T>> Bundle.putEnum(key: String, value: T) {
    putString(key, value.name)
}
