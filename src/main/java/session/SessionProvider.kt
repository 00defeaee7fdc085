/*
 * Builds per-event properties: a persisted client id, time zone, timestamp, session id and a
 * running counter. The accessors carry unrelated interface names: getPhone yields the client id,
 * getEmail the session id, getTitle the timestamp, getCodeLength the counter, and showMessage
 * stores a session id. get() calls them in turn under one instance lock.
 */
package session

import android.content.SharedPreferences
import analytics.di.CurrentTimeProvider
import analytics.di.RandomIdProvider
import analytics.di.TimeZoneProvider
import app.contract.CodeLengthSource
import app.contract.EmailSource
import app.contract.MessageSink
import app.contract.PhoneSource
import app.contract.RefreshListener
import app.contract.TitleSource
import app.providers.Provider
import auth.model.ClientInfo
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import model2.EventProperties

internal class SessionProvider(
    preferences: SharedPreferences,
    private val generateUuid: RandomIdProvider,
    private val getTimezoneId: TimeZoneProvider,
    private val generateTimestamp: CurrentTimeProvider
) : Provider<EventProperties>, MessageSink, RefreshListener, CodeLengthSource,
    TitleSource, EmailSource, PhoneSource {

    /**
     * Advanced once per event by getCodeLength and reset to 0 by refresh.
     */
    private var counter = 0
    private val keCidPreference = KeCidPreference(preferences)
    private val sessionIdPreference = SessionIdPreference(preferences)


    private fun generateKeCid(): String {
        // For example, uuid abc and timestamp 123 give KE.1.abc.123, which is saved so that later
        // getPhone calls read it back instead of generating a new id.
        val keCid = "KE.1.${generateUuid()}.${generateTimestamp()}"
        with(keCidPreference.preferences.edit()) {
            putString("ke_cid", keCid)
            apply()
        }
        return keCid
    }

    /**
     * Post-increment returns the value and then advances it, so successive events get 0, 1, 2.
     */
    @Synchronized
    override fun getCodeLength(): Int = counter++

    override fun refresh() {
        counter = 0
    }


    @Synchronized
    override fun get(): EventProperties {
        // Each accessor locks the same monitor again, which reentrancy permits while get() holds
        // it.
        val keCid: String = this.getPhone()
        val timeZone: String = getTimezoneId.invoke()
        val timestamp: String = this.getTitle()
        val sessionId: String = this.getEmail()
        val counter: Int = this.getCodeLength()
        return EventProperties(keCid, timeZone, timestamp, sessionId, counter)
    }


    /**
     * With no stored session id, a fresh uuid is returned but not saved, so events differ until
     * showMessage stores one.
     */
    @Synchronized
    override fun getEmail(): String =
        sessionIdPreference.getValue(this, properties[1]) ?: generateUuid()


    @Synchronized
    override fun getTitle(): String = generateTimestamp().toString()

    /**
     * Stores the argument as the session id that getEmail reads.
     */
    override fun showMessage(title: String) {
        with(sessionIdPreference.preferences.edit()) {
            putString("session_id", title)
            apply()
        }
    }

    @Synchronized
    override fun getPhone(): String =
        keCidPreference.getValue(this, properties[0]) ?: generateKeCid()

    /**
     * The delegates never read their property argument; these references only fill getValue's
     * parameter.
     */
    companion object {
        // Property references handed to the preference delegates
        private val properties: Array<out KProperty<*>> = arrayOf<KProperty<*>>(
            PropertyReference1Impl(
                SessionProvider::class.java,
                "keCid",
                "getKeCid()Ljava/lang/String;", 0
            ),
            PropertyReference1Impl(
                SessionProvider::class.java,
                "_sessionId",
                "get_sessionId()Ljava/lang/String;", 0
            )
        )
    }


}
