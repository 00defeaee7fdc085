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
        app.di18.RepositoryModule.repositoryModule,
        app.di9.ApiModules.apiModule,
        app.di.core.CoreModule.coreModule,
        app.di.core.AppModules.appModule,
        app.di18.ConfigModule.configModule,
        database.di.localDatabaseModule,
        app.cart.di2.CartModule.cartModule,
        app.di18.PreferencesModule.preferencesModule,
        app.di2.ServiceModules.serviceModule,
        app.di.modules3.ModuleHolder.module,
        app.di.core.AppModule.appModule,
        app.base.di.BaseModule.module,
        app.product.di.module,
        app.data.di.DataModule.module,
        app.di7.DiModules.module,
        app.service.ServiceModule.serviceModule,
        app.cart.di2.cartModule,
        motivation.di.MotivationModule.motivationModule,
        app.di.scope.ScopeModule.module,
        app.di.modules.AppModules.appModule,
        app.domain.di.DomainModule.module,
        app.di.modules5.OrderChecksModules.orderChecksModule,
        app.di10.CheckoutModule.checkoutModule,
        app.di16.AppModule.module,
        app.viewmodel4.FeatureModule.module,
        app.di13.AppModules.module,
        app.presentation.di.PresentationModule.module,
        app.di.core.CommonModule.commonModule,
        app.di.core.SharedModule.sharedModule,
        di3.FeatureModule.module,
        app.di4.DiModules.module,
        app.config.di.serviceModule,
        di5.UpSaleModule.upSaleModule,
        favorites.FavoritesModule.module,
        app.utils.di.UtilsModule.module,
        app.di9.RemoteModules.module,
        popup.di.PopupModule.popupModule,
        app.screens.di.ScreensModule.module,
        app.characteristics.di.CharacteristicsModule.characteristicsModule,
        di.modules2.DiModule.appModule,
        app.domain.di.DomainModule.module,
        app.interactor.di.InteractorModule.module,
        app.usecase.di.UseCaseModule.module,
        app.mapper.di.MapperModule.module,
        app.mapper.di.ConverterModule.module,
        app.notification.di2.notificationModule,
        app.cards.di.CardModule.module,
        app.cart.di.CartModule.cartModule,
        feature.map.di.mapModule,
        app.checkout4.CheckoutModule.checkoutModule,
        app.orders.di.OrdersModule.ordersModule,
        app.di17.NetworkModule.module,
        app.di14.ViewModelModule.module,
        raffle.di.RaffleModule.module,
        app.di18.RepositoryModule.module,
        app.di.AppModule.appModule,
        app.orders.di2.ordersModule,
        app.storage.di.StorageModule.module,
        suggest.di.SuggestModule.suggestModule,
        app.notification.di.NotificationModuleHolder.notificationModule,
        account.di.AccountIdModule.module,
        app.auth.di.AuthModules.module,
        app.di.factories.FactoryModules.module,
        app.session.di.SessionModule.module,
        app.chat.di.ChatDiModule.chatModule,
        search.di.SearchModule.module,
        analytics.work.AnalyticsModule.module,
        cities.CitiesModule.module,
        app.di12.PaymentModule.module,
        app.di18.ServicesModule.servicesModule,
        app.di.core.FeatureModule.featureModule,
        app.di.module.AppModule.appModule,
        di.modules5.AppModules.appModule,
        app.store.di.StoreModule.storeModule,
        app.settings.di.SettingsModule.module,
        app.di.factory2.ServiceModules.serviceModule,
        app.manager.di.ManagerModule.module,
        dratanex.di.DratanexModuleHolder.dratanexModule,
        app.provider.di.ProviderModule.module,
        app.helper.di.HelperModule.module,
        tag.di.tagModule,
        app.component.di.ComponentModule.module,
        app.pushservice.altcraft.AltCraftModule.module,
        app.payment3.PaymentModule.paymentModule,
        di.installment.limit.CydatoModule.cydatoModule,
      )
    }
  }
}
