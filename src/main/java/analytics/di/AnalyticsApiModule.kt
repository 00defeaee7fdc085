package analytics.di

import android.content.Context
import androidx.work.WorkerParameters
import api.AnalyticsApi
import app.events.VersionInterceptor
import config.BackendType
import config.RetrofitTag
import dsl.module
import events.EventParamsProvider
import events.EventSink
import local.EventCache
import local.EventUploader
import app.analytics.report.SendStep
import naming.named
import okhttp3.OkHttpClient
import analytics.qualifier.StringQualifier
import retrofit2.Retrofit
import analytics.events.EventParamsBuilder
import analytics.events.EventRouter
import ru.mivevik.analytics.mivevik.impl.work.AnalyticsDispatchWorker
import settings.AppSettings
import model.RequestState
import events.EventTarget
import app.analytics.work.AnalyticsWorkerFactory

val AnalyticsApiModule = module {

    factory {
        RequestState(
            settings = get(),
            factory = get(),
            service = get(),
            locator = get(),
        )
    }

    factory {
        EventCache()
    }

    factory {
        EventUploader()
    }

    factory {
        VersionInterceptor()
    }

    factory {
        EventSink()
    }

    factory<EventParamsProvider> {
        EventParamsBuilder(get(), get(), get(), get())
    }

    factory<EventTarget> {
        EventRouter(get(), get())
    }

    val commonOkHttp = StringQualifier("analytics")

    // One shared client. newBuilder starts from the API client's settings, and adding the
    // interceptor changes only this copy, not the original client.
    single(commonOkHttp) {
        val interceptor = get<VersionInterceptor>()
        get<OkHttpClient>(named(BackendType.API))
            .newBuilder()
            .apply {
                interceptors().add(interceptor)
            }
            .build()
    }

    factory {
        get<Retrofit>(named(RetrofitTag.AnalyticsTag.adapterName))
            .create(AnalyticsApi::class.java)
    }

    // Expects context then WorkerParameters as definition parameters; swapping their order breaks
    // the destructuring.
    factory { (context: Context, parameters: WorkerParameters) ->
        val settings = get<AppSettings>()
        val dao = get<SendStep>()
        // A factory definition, so each worker gets a fresh RequestState.
        val requestState = get<RequestState>()
        AnalyticsDispatchWorker(context, parameters, settings, dao, get(), requestState)
    }

    factory {
        AnalyticsWorkerFactory()
    }

    // Loading this module also loads the storage and database definitions.
    includes(AnalyticsStorageModule, AnalyticsDatabaseModule)
}
