/*
 * Gathers the analytics inputs in one holder: localEvents is kept as passed, and each of the five
 * other constructor providers is republished unchanged under its own public property.
 */
package analytics2

import nn.ExperimentProvider
import model2.EventProperties
import model2.Experiments
import auth.model.ClientInfo
import app.providers.Provider
import app.providers.SecondTypedProvider as DeviceInfoProvider
import app.providers.ThirdTypedProvider as UserInfoProvider
import app.providers.TypedProvider as ApplicationInfoProvider
import ru.mivevik.analytics.mivevik.impl.data.model.LocalEvent

public class AnalyticsEventStreams(
    public val localEvents: ExperimentProvider<LocalEvent>,
    applicationInfoProvider: ApplicationInfoProvider,
    deviceInfoProvider: DeviceInfoProvider,
    experimentsProvider: Provider<Experiments>,
    userInfoProvider: UserInfoProvider,
    eventPropertiesProvider: Provider<EventProperties>
) {
    /**
     * Each property holds the constructor's provider reference itself, so productEvents reads
     * application info, cartEvents device info, orderEvents experiments, searchEvents user info
     * and sessionEvents event properties.
     */
    public val productEvents: Provider<ClientInfo.Application2> = applicationInfoProvider
    public val cartEvents: Provider<ClientInfo.Device> = deviceInfoProvider
    public val orderEvents: Provider<Experiments> = experimentsProvider
    public val searchEvents: Provider<ClientInfo.User> = userInfoProvider
    public val sessionEvents: Provider<EventProperties> = eventPropertiesProvider
}
