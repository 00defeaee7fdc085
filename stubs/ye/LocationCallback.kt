// Play services location (served): LocationResult's obfuscated n() is its last location.
package ye

import android.location.Location
import com.google.android.gms.location.LocationResult

fun LocationResult.n(): Location? = lastLocation
