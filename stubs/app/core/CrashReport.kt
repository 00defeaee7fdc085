// Thin class under the used name: facebook-core's instrument report (InstrumentData), built from a throwable
// of a kind and stored for facebook-core's own sending.
package app.core

import com.facebook.internal.instrument.InstrumentData

class CrashReport(private val throwable: Throwable, private val kind: Kind) {

    enum class Kind(val type: InstrumentData.Type) {
        CrashShield(InstrumentData.Type.CrashShield)
    }

    /** InstrumentData's save. */
    fun store() = InstrumentData.Builder.build(throwable, kind.type).save()
}
