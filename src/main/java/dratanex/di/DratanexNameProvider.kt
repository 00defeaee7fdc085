package dratanex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Parameters used to resolve the "dratanex" SharedPreferences.
internal object DratanexNameProvider : () -> ParametersHolder {

    /**
     * Runs on every resolution, so each lookup gets a new holder.
     */
    override fun invoke(): ParametersHolder = parametersOf("dratanex")
}
