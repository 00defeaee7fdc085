/*
 * Builds a Koin module that registers one singleton EventSink, produced by
 * CompositeProviderFactory, under the root qualifier. The registered factory is also added to
 * module.c when module.a is set, and DataModule.module is appended to module.f.
 */
package di.modules

import fv.a
import fv.c
import fv.f
import events.EventSink
import org.koin.core.module.Module
import org.koin.core.definition.Kind

object AnalyticsModule {

    @JvmField
    val module: Module = a7.r_2.q(AnalyticsModuleDefinition)

    object AnalyticsModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            val definition = CompositeProviderFactory
            val rootQualifier = iv.b_2.e
            val kind = Kind.Singleton
            val analyticsDefinition = cv.a_2(
                rootQualifier,
                EventSink::class,
                null,
                definition,
                kind,
            )
            val registered = a5.d_2.d(analyticsDefinition, module)
            if (module.a) {
                module.c.add(registered)
            }
            module.f.addAll(arrayOf(DataModule.module))
        }
    }
}
