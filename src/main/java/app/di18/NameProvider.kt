package app.di18

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** Supplies the given name as the single definition parameter. */
class NameProvider(private val s: String) : Function0<ParametersHolder> {
    /**
     * Koin invokes this at resolution time, so each call wraps s in a fresh holder.
     */
    override fun invoke(): ParametersHolder = parametersOf(s)
}
