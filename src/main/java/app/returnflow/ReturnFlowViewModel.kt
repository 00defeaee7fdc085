package app.returnflow

import androidx.lifecycle.ViewModel
import app.hostscreen.HostComponent
import app.orders.OrderActions
import app.orders.OrderSource
import app.returndata.ReturnRepository

/** The return flow's view model: its parameters, the return's repository and the order's source and actions. */
class ReturnFlowViewModel(
    val params: ReturnFlowComponent.Params,
    val hostParams: HostComponent.Params,
    val repository: ReturnRepository,
    val orderSource: OrderSource,
    val orderActions: OrderActions,
) : ViewModel()
