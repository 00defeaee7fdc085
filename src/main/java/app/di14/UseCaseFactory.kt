/*
 * Builds UserCityStorage with a newly created logger from LoggerSource and the UserCityGateway
 * binding.
 */
package app.di14

import app.config2.UserCityGateway
import storage.LoggerSource
import org.koin.core.definition.Definition
import splash.UserCityStorage

val userCityStorageDefinition: Definition<UserCityStorage> = {
    UserCityStorage(get<LoggerSource>().create(), get<UserCityGateway>())
}
