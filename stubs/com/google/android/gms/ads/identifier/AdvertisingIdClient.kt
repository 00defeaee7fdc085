// Stand-in for Play services' advertising id client (play-services-ads-identifier, not served): an ad service,
// not rebuilt; the device has no advertising id here, so the info it gives holds none.
package com.google.android.gms.ads.identifier

import android.content.Context

object AdvertisingIdClient {

    class Info(val id: String?, val isLimitAdTrackingEnabled: Boolean)

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info = Info(null, true)
}
