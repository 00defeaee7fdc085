package app.di15

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Single entry point that gathers every feature module, so Koin startup needs only one module.
 */
object AppModules {
  /**
   * module() runs ModulesBuilder straight away. That happens when this object is first touched,
   * which is normally at Koin start. Each referenced module value is initialized at that point
   * too.
   */
  val modules = module(moduleDeclaration = ModulesBuilder)

  private object ModulesBuilder : (Module) -> Unit {
    override fun invoke(container: Module) {
      // This call only groups modules and declares nothing itself. When two modules define the
      // same type, the one Koin keeps depends on load order and its override setting. Reordering,
      // adding or removing entries can therefore change what gets injected. Check for existing
      // definitions of a type before adding a module here.
      container.includes(
        app.di3.AppModules.appModule,
        app.di9.NetworkModuleHolder.networkModule,
        app.di18.preferencesModule,
        di.modules.DataModule.module,
        app.di9.DataModuleHolder.dataModule,
        app.orders.di.ordersModule,
        app.di14.ViewModelModule,
        analytics.di.AnalyticsStorageModule,
        app.di.module.appModule,
        app.di14.ApiConfigModule,
        app.di9.MoshiAdapters.moshiModule,
        app.di.modules2.FirebaseModule,
        di.modules.AnalyticsModule.module,
      )
    }
  }
}
