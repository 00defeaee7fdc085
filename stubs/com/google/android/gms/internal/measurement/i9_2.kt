// Stand-in for one Play services measurement flag (play-services-measurement, not served): its supplier `b`
// gives the flag values, whose `e()` is the flag's long value. No flags are delivered to this device, so the
// value is the default, 0.
package com.google.android.gms.internal.measurement

class i9_2 private constructor() : ef.u1_2<i9_2.Flags> {

    override fun zza(): Flags = Flags()

    class Flags {
        fun e(): Long = 0L
    }

    companion object {
        @JvmField
        val b = i9_2()
    }
}
