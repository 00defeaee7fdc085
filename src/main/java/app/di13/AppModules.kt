/*
 * Builds a dependency module through ModuleBuilder.create. Its block adds two definitions under
 * the same root qualifier: SearchViewModel built by ViewModelDefinition and PageTracker built by
 * ServiceDefinition. Each is appended to the module.
 */
package app.di13

import app.analytics.tracking.PageTracker
import kotlin.jvm.internal.Lambda
import modules.ModuleBuilder
import registration.AppendList
import ui.search.SearchViewModel
import org.koin.core.module.Module
import org.koin.core.definition.Kind

object AppModules {

    val module = ModuleBuilder.create(ModuleBlock.instance)

    class ModuleBlock : Lambda<Unit>(1), (Module) -> Unit {

        override fun invoke(module: Module) {
            val rootQualifier = iv.b_2.e
            // Kind.Factory makes Koin create a new instance on every resolution instead of keeping
            // a singleton.
            val viewModelBean = cv.a_2(rootQualifier, SearchViewModel::class, null, ViewModelDefinition.instance, Kind.Factory)
            AppendList.add(viewModelBean, module)
            val trackerBean = cv.a_2(rootQualifier, PageTracker::class, null, ServiceDefinition.instance, Kind.Factory)
            AppendList.add(trackerBean, module)
        }

        companion object {
            val instance = ModuleBlock()
        }
    }
}
