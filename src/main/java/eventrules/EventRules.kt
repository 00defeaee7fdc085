/*
 * Keeps restrictive-parameter rules and a set of event names, both rebuilt by loadRules from a
 * settings JSON object keyed by event name, and answers lookups with getMatchedRuleType. Both
 * collections start empty, so lookups find nothing until loadRules has run. Each method first
 * checks CrashGuard.isReported and does nothing when it is set. Exceptions are swallowed or
 * logged, while other Throwables go to CrashGuard.report.
 */
package eventrules

import android.util.Log
import app.crash.CrashGuard
import config.AppIdProvider
import org.json.JSONObject
import ui.ParamsParser
import ui.SettingsStore
import java.util.concurrent.CopyOnWriteArraySet

object EventRules {

    val TAG = EventRules::class.java.canonicalName

    var loaded = false

    /**
     * Cleared and refilled by loadRules; only entries with a restrictive_param object are added.
     */
    val rules: MutableList<RestrictiveRule?> = ArrayList()

    /**
     * Event names whose settings object has a process_event_name key, whatever its value.
     */
    val processEventNames = CopyOnWriteArraySet<String?>()

    /**
     * Returns the value mapped to paramName in the first rule for eventName, e.g. rule purchase
     * with params {email=R1} gives R1 for (purchase, email); null if nothing matches, including
     * when either argument is null.
     */
    fun getMatchedRuleType(eventName: String?, paramName: String?): String? {
        if (CrashGuard.isReported(this@EventRules)) return null
        try {
            try {
                for (rule in ArrayList<RestrictiveRule?>(
                    rules
                )) {
                    if (rule == null) continue

                    if (eventName == rule.eventName) {
                        for (name in rule.params.keys) if (paramName == name) {
                            return rule.params.get(name)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "getMatchedRuleType failed", e)
            }
            return null
        } catch (e: Throwable) {
            CrashGuard.report(this@EventRules, e)
            return null
        }
    }

    fun loadRules() {
        if (CrashGuard.isReported(this@EventRules)) return
        val settingsJson: String?
        try {
            settingsJson = SettingsStore.getSettings(AppIdProvider.id(), false)?.json
        } catch (ignored: Exception) {
            return
        } catch (e: Throwable) {
            CrashGuard.report(this@EventRules, e)
            return
        }
        // A missing or empty settings string leaves the previously loaded rules in place.
        if (settingsJson == null || settingsJson.isEmpty()) return

        val json: JSONObject
        try {
            json = JSONObject(settingsJson)
        } catch (ignored: Exception) {
            return
        } catch (e: Throwable) {
            CrashGuard.report(this@EventRules, e)
            return
        }

        try {
            rules.clear()
        } catch (ignored: Exception) {
            return
        } catch (e: Throwable) {
            CrashGuard.report(this@EventRules, e)
            return
        }

        try {
            processEventNames.clear()

            val it = json.keys()
            while (it.hasNext()) {
                val eventName = it.next()
                // A value that isn't a JSON object throws here, ending the loop with the entries
                // read so far kept.
                val _rule = json.getJSONObject(eventName) ?: continue

                val restrictiveParam = _rule.optJSONObject("restrictive_param")
                val rule: RestrictiveRule = RestrictiveRule(eventName, HashMap<String, String>())

                if (restrictiveParam != null) {
                    rule.params = ParamsParser.parseMap(restrictiveParam)
                    rules.add(rule)
                }

                val hasProcessEventNames = _rule.has("process_event_name")
                if (hasProcessEventNames) processEventNames.add(eventName)
            }
        } catch (ignored: Exception) {
            return
        } catch (e: Throwable) {
            CrashGuard.report(this@EventRules, e)
        }
    }


    class RestrictiveRule(val eventName: String, var params: Map<String, String>)
}
