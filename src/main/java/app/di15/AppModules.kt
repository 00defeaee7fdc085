/*
 * Collects the app's Koin dependency modules into one module, which KoinStarter loads at startup.
 * module() receives ModulesBuilder as its declaration and calls it on a fresh Module.
 * ModulesBuilder then includes every listed module into that container, so their definitions
 * resolve through the single modules value.
 */
package app.di15

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
  /**
   * Built when AppModules is first accessed, since the object's initializer runs module() at that
   * point.
   */
  val modules = module(moduleDeclaration = ModulesBuilder)

  /**
   * A private function object used as the declaration block; its invoke receives the Module being
   * built.
   */
  private object ModulesBuilder : (Module) -> Unit {
    override fun invoke(container: Module) {
      // Several entries share simple names such as appModule, module or serviceModule but come
      // from different packages, so each reference is fully qualified to pick the intended one.
      // Some packages, for example app.di18, contribute several distinct modules. Adding a module
      // here is what makes its definitions available to the app's Koin container.
      container.includes(
        app.di3.AppModules.appModule,
        app.di18.repositoryModule,
        app.di9.NetworkModuleHolder.networkModule,
        app.di18.AppModules.appModule,
        app.di18.configModule,
        database.di.localDatabaseModule,
        app.cart.di2.CartModule.cartModule,
        app.di18.preferencesModule,
        app.di2.serviceModule,
        di.modules3.searchModule,
        app.di18.AppModule.appModule,
        app.product.di.module,
        di.modules.DataModule.module,
        app.di7.DiModules.ageConfirmationModule,
        motivation.di.motivationModule,
        app.di.scope.ScopeModule.module,
        app.di6.AppModules.appModule,
        app.di.modules5.OrderChecksModules.orderChecksModule,
        app.di10.CheckoutModule.checkoutModule,
        app.di16.AppModule.module,
        app.viewmodel4.module,
        app.di13.AppModules.module,
        di3.FeatureModule.module,
        app.di4.DiModules.module,
        app.config.di.serviceModule,
        di5.upSaleModule,
        favorites.FavoritesModule.module,
        app.di9.DataModuleHolder.dataModule,
        popup.di.popupModule,
        app.characteristics.di.characteristicsModule,
        di.modules2.appModule,
        app.notification.di2.notificationModule,
        app.cards.di.CardModule.module,
        app.cart.di.CartModule.cartModule,
        feature.map.di.mapModule,
        app.orders.di.ordersModule,
        app.di17.module,
        app.di14.ViewModelModule,
        raffle.di.RaffleModule.module,
        app.di.AppModule.appModule,
        app.orders.di2.ordersModule,
        analytics.di.AnalyticsStorageModule,
        suggest.di.suggestModule,
        app.notification.di.NotificationModuleHolder.notificationModule,
        app.di.modules4.UzumIdModule.module,
        app.auth.di.AuthModules,
        app.di.factories.factoryModules,
        app.chat.di.ChatDiModule.chatModule,
        app.promo.promoModule,
        search.di.cartRaffleModule,
        analytics.work.module,
        cities.CitiesModule.module,
        app.di12.PaymentModule.module,
        app.di18.servicesModule,
        app.di18.featureModule,
        app.di.module.appModule,
        di.modules5.appModule,
        app.store.di.storeModule,
        app.di.factory2.ServiceModules.serviceModule,
        dratanex.di.DratanexModuleHolder.dratanexModule,
        app.di.providers.cashbackModule,
        di.modules4.tagModule,
        app.pushservice.altcraft.AltCraftModule.module,
        di.installment.limit.CydatoModule.cydatoModule,
        app.di14.ApiConfigModule,
        app.di9.MoshiAdapters.moshiModule,
        analytics.di.AnalyticsApiModule,
        analytics.di.AnalyticsDatabaseModule,
        app.config.di.remoteConfigModule,
        app.di.modules2.FirebaseModule,
        app.di.modules2.ApplicationLocalizationModule,
        app.di.factory.ScopeFactoryModule.module,
        app.soltetor.module,
        di.modules.AnalyticsModule.module,
      )
    }
  }
}
