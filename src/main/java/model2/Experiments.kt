/*
 * Wraps a single non-null experiments string as client info.
 */
package model2

import auth.model.ClientInfo

data class Experiments(
    val experiments: String
) : ClientInfo
