package app.di16

import app.money.MoneyHolder
import app.money.MoneyUtils
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModule {

    val module: Module = module {

        // A factory gives each get() a new instance.
        factory {
            MoneyHolder(orderPaymentApi = get())
        }

        factory {
            MoneyUtils()
        }
    }
}
