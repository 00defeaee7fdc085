/*
 * Registers the Koin factories for the product return flow, so every lookup builds a new instance.
 * A ReturnFlowComponent lookup, given component and host parameters, creates a view model. The
 * view model passes the return arguments to a repository and the order to the order source and
 * order actions. Analytics and the event handler are built from the ReturnArgs supplied at lookup
 * time.
 */
package app.soltetor

import events.EventTarget
import app.hostscreen.HostComponent
import app.network.ApiService
import app.orders.OrderActions
import app.orders.OrderSource
import app.returnargs.ReturnArgs
import app.returndata.ReturnRepository
import app.returnflow.ReturnFlowComponent
import app.returnflow.ReturnFlowComponentImpl
import app.returnflow.ReturnFlowViewModel
import app.returnhandling.ReturnAnalyticsImpl
import app.returnhandling.ReturnEventHandler
import app.returnhandling.ReturnEventHandlerImpl
import app.returntracking.ReturnAnalytics
import app.returntracking.ReturnInfoAnalytics
import app.returntracking.ReturnInfoAnalyticsImpl
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val module = module {
    // Both parameters must be passed in this order and are forwarded unchanged to the view model
    // factory.
    factory<ReturnFlowComponent> { (params: ReturnFlowComponent.Params, hostParams: HostComponent.Params) ->
        ReturnFlowComponentImpl(get<ReturnFlowViewModel> { parametersOf(params, hostParams) })
    }
    factory<ReturnFlowViewModel> { (params: ReturnFlowComponent.Params, hostParams: HostComponent.Params) ->
        ReturnFlowViewModel(
            params,
            hostParams,
            get<ReturnRepository> { parametersOf(params.returnArgs) },
            get<OrderSource> { parametersOf(params.order) },
            get<OrderActions> { parametersOf(params.order) }
        )
    }
    factory<ReturnAnalytics> { (returnArgs: ReturnArgs) ->
        ReturnAnalyticsImpl(returnArgs, get<EventTarget>())
    }
    factory<ReturnInfoAnalytics> {
        ReturnInfoAnalyticsImpl(get<EventTarget>())
    }
    // Each handler gets its own analytics instance built from the same ReturnArgs.
    factory<ReturnEventHandler> { (returnArgs: ReturnArgs) ->
        ReturnEventHandlerImpl(get<ReturnAnalytics> { parametersOf(returnArgs) })
    }
    factory<ReturnRepository> { (returnArgs: ReturnArgs) ->
        ReturnRepository(get<ApiService>(), returnArgs)
    }
}
