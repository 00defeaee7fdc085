package app.di18

import app.logging3.WarningReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.device.PreferenceDeviceInfo
import di.modules.DevicePropertiesNameProvider

class ListenerFactory : Function2<Scope, ParametersHolder, WarningReporter> {
    override fun invoke(scope: Scope, params: ParametersHolder): WarningReporter {
        // The device properties' preferences are passed; no call-site parameters are read.
        return PreferenceDeviceInfo(
            preferences = scope.get(parameters = DevicePropertiesNameProvider),
        )
    }
}
