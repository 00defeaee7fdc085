package app.di13

import app.util2.CoreUtils
import kotlin.jvm.internal.Lambda
import search.params.PermanentSearchParams
import tr0.ProductListTypeV2

/**
 * Each invoke returns factory and scope.useSpellchecker in that order, read fresh.
 */
class ScopedFactoryLazy(private val scope: PermanentSearchParams, private val factory: ProductListTypeV2) : Lambda<gv.DefinitionParameters>(0), () -> gv.DefinitionParameters {

    override fun invoke(): gv.DefinitionParameters {
        return CoreUtils.formatArgs(factory, scope.useSpellchecker)
    }
}
