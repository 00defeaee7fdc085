// Play services location (served) under its obfuscated names: ye.LocationCallback is the served LocationCallback;
// LocationResult's obfuscated n() is its last location.
package ye

import android.location.Location
import com.google.android.gms.location.LocationResult

typealias LocationCallback = com.google.android.gms.location.LocationCallback

fun LocationResult.n(): Location? = lastLocation
