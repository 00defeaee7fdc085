package app.di13

import app.util2.CoreUtils
import kotlin.jvm.internal.Lambda

class TitleLazy(private val value: String) : Lambda<Any?>(0), () -> Any? {

    /**
     * Each invoke wraps the captured string again; nothing is cached.
     */
    override fun invoke(): Any? {
        return CoreUtils.formatArgs(value)
    }
}
