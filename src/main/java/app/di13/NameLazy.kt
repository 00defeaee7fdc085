/*
 * On each invoke, builds definition parameters from the one stored string through
 * CoreUtils.formatArgs.
 */
package app.di13

import app.util2.CoreUtils
import kotlin.jvm.internal.Lambda

class NameLazy(private val value: String) : Lambda<gv.DefinitionParameters>(0), () -> gv.DefinitionParameters {

    override fun invoke(): gv.DefinitionParameters {
        return CoreUtils.formatArgs(value)
    }
}
