/*
 * Registers three singletons in one Koin module. TypedProvider is built by PackageInfoFactory,
 * ThirdTypedProvider by PreferencesStorageFactory, and SecondTypedProvider by
 * DevicePropertiesStorageFactory. For the last two, extra types are appended to the bean's f list,
 * and then each extra type is indexed to the same registered factory, so those types lead to that
 * one definition.
 */
package di.modules

import cv.a_5
import cv.c
import cv.f
import dv.a
import fv.a
import fv.c
import app.providers.TypedProvider
import app.providers.SecondTypedProvider
import app.providers.ThirdTypedProvider
import auth.model.ClientInfo
import kotlin.reflect.KClass
import app.logging3.DebugReporter
import app.logging3.EnabledChecker
import app.logging3.ErrorReporter
import app.logging3.EventTracker
import app.logging3.InfoReporter
import app.logging3.LogSink
import app.logging3.MessageSink
import app.logging3.StringSink
import app.logging3.TextSink
import app.logging3.WarningReporter
import org.koin.core.module.Module
import org.koin.core.definition.Kind

object DataModule {

    @JvmField
    val module: Module = a7.r_2.q(DataModuleDefinition)

    object DataModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            val rootQualifier = iv.b_2.e
            val kind = Kind.Singleton

            val staticDefinition = cv.a_2(
                rootQualifier,
                TypedProvider::class,
                null,
                PackageInfoFactory,
                kind,
            )
            // Each registered factory joins eagerInstances only when createdAtStart is set; the
            // same check follows every registration.
            val registeredStatic = a5.d_2.d(staticDefinition, module)
            val eagerInstances = module.c
            val createdAtStart = module.a
            if (createdAtStart) {
                eagerInstances.add(registeredStatic)
            }

            val dynamicDefinition = cv.a_2(
                rootQualifier,
                ThirdTypedProvider::class,
                null,
                PreferencesStorageFactory,
                kind,
            )
            val registeredDynamic = a5.d_2.d(dynamicDefinition, module)
            if (createdAtStart) {
                eagerInstances.add(registeredDynamic)
            }

            // Adds the secondary types to the definition and indexes each of them.
            val dynamicTypes = arrayOf<KClass<*>>(
                EventTracker::class,
                MessageSink::class,
                TextSink::class,
                LogSink::class,
                StringSink::class,
                EnabledChecker::class,
                ClientInfo.User::class,
            )
            val dynamicBean = registeredDynamic.a
            val dynamicSecondary = dynamicBean.f
            // The capacity covers both lists. Existing types stay first and the seven new ones
            // follow, so an empty list becomes exactly seven entries.
            val dynamicBound = ArrayList<KClass<*>>(dynamicSecondary.size + dynamicTypes.size)
            dynamicBound.addAll(dynamicSecondary)
            dynamicBound.addAll(dynamicTypes)
            dynamicBean.f = dynamicBound
            for (type in dynamicTypes) {
                val bean = registeredDynamic.a
                // Each type gets its own key from cl.f_2.p, built from the type and the bean's c
                // and a_5. All seven keys point at registeredDynamic.
                module.c(cl.f_2.p(type, bean.c, bean.a_5), registeredDynamic)
            }

            // SecondTypedProvider gets its instance from DevicePropertiesStorageFactory.
            val policyDefinition = cv.a_2(
                rootQualifier,
                SecondTypedProvider::class,
                null,
                DevicePropertiesStorageFactory,
                kind,
            )
            val registeredPolicy = a5.d_2.d(policyDefinition, module)
            if (createdAtStart) {
                eagerInstances.add(registeredPolicy)
            }

            // Adds the secondary types to the definition and indexes each of them.
            val policyTypes = arrayOf<KClass<*>>(
                InfoReporter::class,
                DebugReporter::class,
                ErrorReporter::class,
                WarningReporter::class,
            )
            val policyBean = registeredPolicy.a
            val policySecondary = policyBean.f
            // Same merge as above: existing types first, then the four reporter types.
            val policyBound = ArrayList<KClass<*>>(policySecondary.size + policyTypes.size)
            policyBound.addAll(policySecondary)
            policyBound.addAll(policyTypes)
            policyBean.f = policyBound
            for (type in policyTypes) {
                val bean = registeredPolicy.a
                // All four reporter types are indexed to registeredPolicy.
                module.c(cl.f_2.p(type, bean.c, bean.a_5), registeredPolicy)
            }
        }
    }
}
