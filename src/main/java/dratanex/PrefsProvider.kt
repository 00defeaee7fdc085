/*
 * Function-style supplier of a SharedPreferences instance, called through invoke.
 */
package dratanex

import android.content.SharedPreferences

fun interface PrefsProvider {
    operator fun invoke(): SharedPreferences
}
