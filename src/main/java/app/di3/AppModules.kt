/*
 * Declares the root-scope module that ties four types to their builder objects.
 * ActivityStackTracker and DispatcherProvider are registered as singletons, and
 * AppLifecycleTracker and CallbacksHolder as factories, each with no name qualifier.
 */
package app.di3

import a7.createdAtStart
import a7.keys
import a5.DefinitionRegistrar
import a7.module
import am.AppendList
import app.lifecycle.ActivityStackTracker
import app.lifecycle.AppLifecycleTracker
import callbacks2.CallbacksHolder
import coroutines.DispatcherProvider
import cv.BeanDefinitionParams
import org.koin.core.definition.Kind
import registry.ScopeRegistry

object AppModules {
    val appModule = module {
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        // Singletons are also queued for eager creation when the module is created at start
        val trackerFactory = DefinitionRegistrar.registerSingle(
            BeanDefinitionParams(rootQualifier, ActivityStackTracker::class, null, RepositorySingleDefinition, Kind.Singleton),
            this
        )
        if (createdAtStart) {
            keys.add(trackerFactory)
        }
        // Factory registrations never go into keys, so each AppLifecycleTracker lookup runs
        // RepositoryFactoryDefinition again.
        AppendList.registerFactory(
            BeanDefinitionParams(rootQualifier, AppLifecycleTracker::class, null, RepositoryFactoryDefinition, Kind.Factory),
            this
        )
        val dispatcherFactory = DefinitionRegistrar.registerSingle(
            BeanDefinitionParams(rootQualifier, DispatcherProvider::class, null, ConstantSingleDefinition, Kind.Singleton),
            this
        )
        if (createdAtStart) {
            keys.add(dispatcherFactory)
        }
        // Each CallbacksHolder lookup builds a new holder from the AppInitializer instances the
        // scope holds at that moment.
        AppendList.registerFactory(
            BeanDefinitionParams(rootQualifier, CallbacksHolder::class, null, ListFactoryDefinition, Kind.Factory),
            this
        )
    }
}
