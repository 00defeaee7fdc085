/*
 * Exposes the orders Koin module, whose declarations all come from OrdersModuleDefinition.
 */
package app.orders.di2

import org.koin.dsl.module

val ordersModule=module(moduleDeclaration = OrdersModuleDefinition.instance)
