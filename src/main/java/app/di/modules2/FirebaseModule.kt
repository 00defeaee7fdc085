/*
 * Koin module that provides Firebase-related dependencies: a shared crash reporter, a named
 * DataStore for Firebase settings, a singleton init flag built on that store, and per-request
 * objects for setting and observing initialization. Consumers that need the Firebase store must
 * ask for it by qualifier.
 */
package app.di.modules2

import app.datastore.DataStoreName
import app.firebase.FirebaseInitFlag
import app.firebase.FirebaseInitFlagImpl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import datastore.DataStoreSource
import datastore.DataStoreSourceImpl
import firebase.init.DataStoreProvider
import firebase.init.InitializedFlowProvider
import firebase.init.SetFirebaseInitialized
import firebase.init.SetFirebaseInitializedImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val FirebaseModule = module {
    // The crash reporter the app's log tree (YandexMetricaLogger) writes to.
    single { FirebaseCrashlytics.getInstance() }
    // The FIREBASE qualifier is part of the key, so this store is only resolved by lookups that
    // pass the same qualifier.
    single<DataStoreSource>(qualifier = named(DataStoreName.FIREBASE)) {
        DataStoreSourceImpl(
            context = androidContext(),
            name = DataStoreName.FIREBASE.dataStoreName,
        )
    }

    // Single instance, so every consumer shares one flag; it reads from the FIREBASE-qualified
    // store declared above.
    single<FirebaseInitFlag> {
        FirebaseInitFlagImpl(
            firebaseSettings = get(
                qualifier = named(DataStoreName.FIREBASE),
            )
        )
    }

    // A new instance is made on each injection, and its dataStore is resolved without a qualifier.
    factory<SetFirebaseInitialized> {
        SetFirebaseInitializedImpl(
            dataStore = get()
        )
    }

    factory<DataStoreProvider> {
        InitializedFlowProvider(
            get()
        )
    }
}
