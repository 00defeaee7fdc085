/*
 * Registers the analytics networking, event-sending and background-dispatch dependencies in a Koin
 * module. Factory definitions build a new object on each lookup, and single definitions build one
 * shared instance. A dedicated HTTP client is derived from the API backend client by appending the
 * version interceptor, and it is stored under the "analytics" qualifier. The dispatch worker
 * definition expects its Android context and worker parameters to be supplied when it is resolved.
 * The storage and database modules are pulled in so their definitions are available alongside
 * these.
 */
package analytics.di

import android.content.Context
import androidx.work.WorkerParameters
import app.events.EventsApi
import app.events.VersionInterceptor
import config.BackendType
import config.RetrofitTag
import dsl.module
import app.contract.ActionListener
import app.contract.SelectionListener
import events.EventSink
import app.analytics.report.AnalyticsRemoteGateway
import app.analytics.report.AnalyticsRemoteGatewayImpl
import app.analytics.report.ReportEventsMapper
import app.analytics.buffer.KoinScope
import app.analytics.report.SendStep
import org.koin.core.qualifier.named
import okhttp3.OkHttpClient
import analytics.qualifier.StringQualifier
import retrofit2.Retrofit
import analytics.events.ClientEventSender
import analytics.events.EventParamsBuilder
import analytics.events.EventRouter
import ru.mivevik.analytics.mivevik.impl.work.AnalyticsDispatchWorker
import model.RequestState
import events.EventTarget
import app.analytics.work.AnalyticsWorkerFactory

val AnalyticsApiModule = module {

    factory {
        RequestState(get())
    }

    factory {
        // The bare ReportEventsMapper reference is returned as is, so every lookup yields that
        // same value even though this is a factory.
        ReportEventsMapper
    }

    factory<AnalyticsRemoteGateway> {
        // Each get() is resolved from the type of the matching constructor parameter.
        AnalyticsRemoteGatewayImpl(get(), get(), get())
    }

    factory {
        VersionInterceptor()
    }

    factory<SelectionListener> {
        ClientEventSender(get())
    }

    factory<ActionListener> {
        EventParamsBuilder(get(), get(), get(), get())
    }

    factory<EventTarget> {
        EventRouter(get(), get())
    }

    val commonOkHttp = StringQualifier("analytics")

    single(commonOkHttp) {
        // newBuilder copies the base client's settings into a new builder, so the shared API
        // client stays unchanged. The version interceptor is added after any interceptors the base
        // client already had.
        val interceptor = get<VersionInterceptor>()
        get<OkHttpClient>(named(BackendType.API))
            .newBuilder()
            .apply {
                interceptors().add(interceptor)
            }
            .build()
    }

    factory {
        // The Retrofit instance is chosen by the analytics adapter name, and a new EventsApi proxy
        // is created from it on each lookup.
        get<Retrofit>(named(RetrofitTag.AnalyticsTag.adapterName))
            .create(EventsApi::class.java)
    }

    // Callers must pass exactly two parameters, a Context and then the WorkerParameters; they are
    // destructured in that order.
    factory { (context: Context, parameters: WorkerParameters) ->
        val dao = get<SendStep>()
        AnalyticsDispatchWorker(context, parameters, dao, get())
    }

    factory {
        // Here this is the Koin scope running the definition, so the worker creator resolves its
        // dependencies from that scope.
        AnalyticsWorkerFactory(AnalyticsWorkerCreator(KoinScope(this)))
    }

    includes(AnalyticsStorageModule, AnalyticsDatabaseModule)
}
