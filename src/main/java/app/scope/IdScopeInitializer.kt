/*
 * Each convert call builds a new OrderChecksFragment and sets its orderId and scopeId properties
 * from the values this converter was created with.
 */
package app.scope

import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter
import bi0.OrderChecksFragment

/**
 * Создаёт [OrderChecksFragment] с [id] и [scopeId] в аргументах.
 */
internal class IdScopeInitializer(
    private val id: Int,
    private val scopeId: String
) : Converter<FragmentFactory, OrderChecksFragment> {

    override fun convert(host: FragmentFactory): OrderChecksFragment {
        // A new instance is made on every call, so two conversions never share one fragment.
        val fragment = OrderChecksFragment()
        fragment.orderId = id
        fragment.scopeId = scopeId
        return fragment
    }
}
