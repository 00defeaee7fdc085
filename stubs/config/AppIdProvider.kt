// Thin object under the used name: facebook-core's application id (FacebookSdk.getApplicationId).
package config

import com.facebook.FacebookSdk

object AppIdProvider {
    @JvmStatic
    fun id(): String = FacebookSdk.getApplicationId()
}
