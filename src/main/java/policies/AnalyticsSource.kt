package policies

import nn.p_2
import nn.r_2

/**
 * Each annotation repeats its constant's name, so renaming a constant leaves that value unchanged.
 */
@r_2(generateAdapter = false)
enum class AnalyticsSource {

    @p_2(name = "NOTIFICATION_SERVICE")
    NOTIFICATION_SERVICE,

    @p_2(name = "APP_METRICA")
    APP_METRICA,

    @p_2(name = "MANUAL")
    MANUAL
}
