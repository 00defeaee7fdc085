/*
 * Builds a UserCityGatewayImpl over the ApiConfigService from Koin, so the gateway reaches the
 * config API through Retrofit.
 */
package app.di14

import app.config2.ApiConfigService
import app.config2.UserCityGateway
import app.config2.UserCityGatewayImpl
import org.koin.core.definition.Definition

val userCityGatewayDefinition: Definition<UserCityGateway> = {
    UserCityGatewayImpl(get<ApiConfigService>())
}
