package extensions

import android.os.Bundle

/**
 * The Long stored under [key], or null when the key is absent (the category screen leaves a null
 * id out of its arguments).
 */
fun Bundle.bundleLong(key: String): Long? = if (containsKey(key)) getLong(key) else null
