package dratanex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Parameters used to resolve the "dratanex" SharedPreferences.
internal object DratanexNameSupplier : () -> ParametersHolder {

    /**
     * Passes the same "dratanex" parameter as DratanexNameProvider; keep the two in step.
     */
    override fun invoke(): ParametersHolder = parametersOf("dratanex")
}
