/*
 * Application entry point. onCreate starts the dependency container under a lock, creates the
 * analytics instance with a built header, runs every registered initializer, then registers two
 * activity lifecycle observers. Dependencies are fetched lazily through a_2.O(this); the lazies
 * are synchronized, so concurrent first reads resolve each value once. Configuration changes pass
 * through each initializer before reaching the framework. A flag records whether memory was
 * trimmed since the last release.
 */
package uz.uzum.app

import android.app.Application
import android.content.res.Configuration
import androidx.emoji2.text.k_2
import app.di15.KoinStarter
import app.experiment.remote.ExperimentHeaderFactory
import app.lifecycle.ActivityStackTracker
import app.lifecycle.AppLifecycleTracker
import app.ui.session.SessionController
import callbacks2.CallbacksHolder
import com.telsatro.keanalytics.KEAnalytics
import app.util2.a_2
import app.imageloader.f_2
import app.imageloader.g_2
import org.koin.core.error.KoinAppAlreadyStartedException
import zu.b_2

class UzumApp : Application(),
    SessionController,
    g_2,
    androidx.work.Configuration.Provider
{
    private val callbacksHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        a_2.O(this).a(null, CallbacksHolder::class, null) as CallbacksHolder
    }

    private val sessionTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        a_2.O(this).a(null, ActivityStackTracker::class, null) as ActivityStackTracker
    }

    private val analyticsConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        a_2.O(this).a(null, ExperimentHeaderFactory::class, null) as ExperimentHeaderFactory
    }

    private val activityObserver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        a_2.O(this).a(null, AppLifecycleTracker::class, null) as AppLifecycleTracker
    }

    override fun a(): f_2 {
        return a_2.O(this).a(null, f_2::class, null) as f_2
    }

    override val workManagerConfiguration: androidx.work.Configuration
        get() = a_2.O(this).a(null, androidx.work.Configuration::class, null) as androidx.work.Configuration

    // Each callback gets the previous callback's result. With callbacks A then B, super receives
    // B(A(configuration)); with none, it receives the original configuration.
    override fun onConfigurationChanged(configuration: Configuration) {
        var newConfig = configuration
        for (callback in callbacksHolder.callbacks) {
            newConfig = callback.applyConfiguration(newConfig)
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()

        // koin start
        val koinStarter = KoinStarter(application = this)
        // The lock makes the null check and the assignment one step, so a second start throws
        // KoinAppAlreadyStartedException instead of overwriting the first.
        synchronized(k_2.a) {
            val koinApplication = b_2()
            if (k_2.b != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            k_2.b = koinApplication.a
            koinStarter.invoke(koinApplication.app)
            koinApplication.a()
        }

        // Reads analyticsConfig for the first time here, after the container block has finished.
        KEAnalytics.getInstance(this, analyticsConfig.buildHeader())

        // Initializers run only after the analytics instance exists.
        for (initializer in callbacksHolder.callbacks) {
            initializer.onAppCreate(this)
        }

        registerActivityLifecycleCallbacks(sessionTracker)
        registerActivityLifecycleCallbacks(activityObserver)
    }

    // Set by onTrimMemory and cleared only by release; isActive returns it unchanged.
    private var memoryTrimmed = false

    @Suppress("deprecation")
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        memoryTrimmed = true
    }

    override fun release() {
        this.memoryTrimmed = false
    }

    override fun isActive(): Boolean {
        return memoryTrimmed
    }
}
