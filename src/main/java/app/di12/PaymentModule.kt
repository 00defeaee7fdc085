/*
 * Koin module that wires a streaming screen's view model, an SMS sign-in dialog view model, a
 * network data chain and greeting-popup and navigation helpers. Data flows from a Retrofit
 * instance under the ServiceTag.StreamersTag qualifier into LanronexApi, then through
 * LanronexDataSource into the recommendation, profile and user-action sources that
 * LanronexViewModel receives. Every definition is a factory or viewModel, so nothing here is a
 * singleton and each plain get builds new objects. Callers must pass LanronexViewModel's
 * dependencies and args, and its scopeId is forwarded to the VoidAction and VoidAction2
 * definitions.
 */
package app.di12

import pt0.LanronexApi
import app.auth3.SuspendJob
import app.auth3.SuspendStringConsumer
import app.screen.viewmodel.CompositionViewModel
import app.auth.bridge.VoidAction
import app.auth.bridge.VoidAction2
import app.callbacks.BooleanCallback
import app.cart7.CartItemsCountProvider
import check.DialogShownCheck
import config.ServiceTag
import app.experiment.base.DependencyContainer
import app.play.popup.GreetingPopup
import trends.TrendsNavigator
import lanronex.LanronexDataSource
import lanronex.LanronexDataSourceImpl
import app.auth.dialog.AuthAnalytics
import app.auth.dialog.AuthDialogViewModel
import app.streams.domain.GetStreams
import app.streams.greeting.DialogPolicy
import events.EventTarget
import app.providers.ThirdTypedProvider
import app.streams.interactor.GetStreamsImpl
import app.streams.interactor.LanronexProfileSource
import app.streams.interactor.LanronexRecommendationSource
import app.streams.interactor.UserActionSender
import json.JsonMapper
import app.language.LanguageProvider
import storage.LoggerSource
import di.navigation.DeepLinkHandler
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import prefs.PreferencesStore
import data.source.RefreshTrigger
import retrofit2.Retrofit
import app.navigation3.AppRouter
import velvino.LanronexScreen
import velvino.LanronexViewModel
import app.data.store.StringSaver
import streamer.StreamerNavigator
import live.LiveStreamOpener
import zenlero.GreetingDialogPolicy
import zenlero.PlayGreetingPopup
import zenlero.LanronexProfileSource as LanronexProfileSourceImpl
import zenlero.LanronexRecommendationSource as LanronexRecommendationSourceImpl
import zenlero.UserActionSender as UserActionSenderImpl
import app.verifycode2.VerifyCodeType
import app.widget.login.ValueHolder

/**
 * Exposes a single module value, which has no effect until loaded into a Koin application.
 */
object PaymentModule {
    val module: Module = module {
        // Parameters: base dependencies and the screen arguments
        factory { (baseDependencies: CompositionViewModel.Dependencies, args: LanronexScreen.Args) ->
            LanronexViewModel(
                dependencies = baseDependencies,
                jsonMapper = get<JsonMapper>(),
                loginChecker = get<BooleanCallback>(),
                recommendationSource = get<LanronexRecommendationSource>(),
                historySource = get<LanronexProfileSource>(),
                userActionHandler = get<UserActionSender>(),
                userProvider = get<ThirdTypedProvider>(),
                accountProvider = get<LanguageProvider>(),
                configProvider = get<CartItemsCountProvider>(),
                settingsProvider = get<VoidAction> { parametersOf(args.scopeId) },
                linkOpener = get<DeepLinkHandler>(),
                featureToggles = get<VoidAction2> { parametersOf(args.scopeId) },
                analytics = get<ValueHolder>(),
            )
        }
        // The code type is always SIGN_IN here.
        viewModel {
            // Uses the viewModel DSL rather than factory, so Koin's Android ViewModel lookups keep
            // one instance per ViewModel owner instead of one per get.
            AuthDialogViewModel(
                verifyCodeType = VerifyCodeType.SIGN_IN,
                stringSaver = get<StringSaver>(),
                countdownTimer = get<RefreshTrigger>(),
                smsReceiver = get<SuspendStringConsumer>(),
                signInSync = get<SuspendJob>(),
                analytics = get<AuthAnalytics>(),
            )
        }
        factory<LanronexApi> {
            // Needs a Retrofit bound under exactly this qualifier name, or resolution throws;
            // create is called again on every resolution.
            get<Retrofit>(named(ServiceTag.StreamersTag.value)).create(LanronexApi::class.java)
        }
        factory<LanronexDataSource> {
            // Because this is a factory, each of the three sources below gets its own
            // LanronexDataSourceImpl and LanronexApi.
            LanronexDataSourceImpl(get<LanronexApi>())
        }
        factory<LanronexRecommendationSource> {
            LanronexRecommendationSourceImpl(get<LanronexDataSource>())
        }
        factory<LanronexProfileSource> {
            LanronexProfileSourceImpl(get<LanronexDataSource>())
        }
        factory<UserActionSender> {
            UserActionSenderImpl(get<LanronexDataSource>())
        }
        factory {
            AuthAnalytics(get<EventTarget>())
        }
        // The bind lets DialogPolicy resolve to this same definition.
        factory {
            // The policy reads the preferences property of whatever LoggerSource is bound, not the
            // PreferencesStore declared below.
            GreetingDialogPolicy(get<DialogShownCheck>(), get<LoggerSource>().preferences)
        } bind DialogPolicy::class
        factory<GreetingPopup> {
            // Resolves GreetingDialogPolicy by its concrete type, which is the primary type of the
            // definition above; the bind only adds DialogPolicy as a second key.
            PlayGreetingPopup(greetingDialogPolicy = get<GreetingDialogPolicy>())
        }
        factory<DialogShownCheck> {
            // Order of definitions does not matter, because Koin resolves this only when
            // GreetingDialogPolicy is built.
            PreferencesStore(preferenceContainer = get<DependencyContainer>())
        }
        factory {
            ValueHolder(eventTarget = get<EventTarget>())
        }
        factory<GetStreams> {
            // Skips LanronexDataSource and hands the API straight to GetStreamsImpl.
            GetStreamsImpl(repository = get<LanronexApi>())
        }
        // Parameters are destructured by position, so callers must pass parametersOf(tag,
        // appRouter) in that order even though the constructor takes them reversed.
        factory<TrendsNavigator> { (tag: String, appRouter: AppRouter) ->
            StreamerNavigator(appRouter, tag)
        }
        // Same class as above under a second key; each lookup builds a separate StreamerNavigator.
        factory<LiveStreamOpener> { (tag: String, appRouter: AppRouter) ->
            StreamerNavigator(appRouter, tag)
        }
    }
}
