package di5

import app.util2.CoreUtils

object LastInteractionKeyProvider : () -> String {
    /**
     * Passed as definition parameters, so the SharedPreferences definition receives this key.
     */
    override fun invoke(): String = CoreUtils.formatArgs("last_time_user_interacts_with_up_sale_block")
}
