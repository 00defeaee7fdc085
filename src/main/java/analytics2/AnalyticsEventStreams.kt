package analytics2

import session.EventPropertiesProvider
import session.ExperimentsProvider
import nn.ExperimentProvider
import model2.EventProperties
import model2.Experiments
import auth.model.ClientInfo
import app.providers.ApplicationInfoProvider
import app.providers.DeviceInfoProvider
import app.providers.Provider
import app.providers.UserInfoProvider
import ru.mivevik.analytics.mivevik.impl.data.model.LocalEvent

/**
 * Takes the injected providers and exposes each under a Provider type.
 */
public class AnalyticsEventStreams(
    public val localEvents: ExperimentProvider<LocalEvent>,
    applicationInfoProvider: ApplicationInfoProvider,
    deviceInfoProvider: DeviceInfoProvider,
    experimentsProvider: ExperimentsProvider,
    userInfoProvider: UserInfoProvider,
    eventPropertiesProvider: EventPropertiesProvider
) {
    /**
     * Each property returns its constructor argument unchanged, typed as Provider, so callers see
     * only that interface.
     */
    public val productEvents: Provider<ClientInfo.Application2> = applicationInfoProvider
    public val cartEvents: Provider<ClientInfo.Device> = deviceInfoProvider
    public val orderEvents: Provider<Experiments> = experimentsProvider
    public val searchEvents: Provider<ClientInfo.User> = userInfoProvider
    public val sessionEvents: Provider<EventProperties> = eventPropertiesProvider
}
