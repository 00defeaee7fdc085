/*
 * Creates the config store; the module registers it as single, so one instance is shared.
 */
package app.di14

import app.config2.ApiConfigStore
import app.config2.ApiConfigStoreImpl
import org.koin.core.definition.Definition

val apiConfigStoreDefinition: Definition<ApiConfigStore> = {
    ApiConfigStoreImpl()
}
