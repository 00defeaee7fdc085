/*
 * Registers Koin factories, so each request builds a new MoneyHolder, with its api taken from the
 * container, or a new MoneyUtils.
 */
package app.di16

import order.OrderApiHolder as MoneyHolder
import app.money.MoneyUtils
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModule {

    val module: Module = module {

        factory {
            MoneyHolder(api = get())
        }

        factory {
            MoneyUtils()
        }
    }
}
